/*
 * Maps the GraphQL fragment describing a treasure chest, meaning its coin value, its state, its
 * list of buffs, an optional running giveaway and an optional next-threshold time, between server
 * responses and immutable Java objects. The nested Mapper classes read each field through a
 * ResponseReader and build the objects bottom-up: Buff and OngoingGiveaway first, then
 * ChestFragment. Each marshaller writes the same fields back through a ResponseWriter. Both
 * directions index into the same static $responseFields arrays, so the array order, the reads and
 * the writes must stay aligned. Each class caches its toString and hashCode results in transient
 * volatile fields.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;
import go.daltador.type.TreasureChestBuffType;
import go.daltador.type.TreasureChestState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChestFragment implements GraphqlFragment {
  /**
   * The selections mirror $responseFields by name and nesting. Two selections depend on the query
   * variables $isLoggedIn and $isMe, so any operation that spreads this fragment must declare both
   * variables, as GraphQL requires.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ChestFragment on TreasureChest {\n"
      + "  __typename\n"
      + "  value\n"
      + "  state\n"
      + "  buffs {\n"
      + "    __typename\n"
      + "    type\n"
      + "    boost\n"
      + "  }\n"
      + "  ongoingGiveaway {\n"
      + "    __typename\n"
      + "    pricePool\n"
      + "    closeAt\n"
      + "    durationInSeconds\n"
      + "    claimed @include(if: $isLoggedIn)\n"
      + "  }\n"
      + "  nextGiveawayThresholdAt @include(if: $isMe)\n"
      + "}";

  final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("value", "value", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("buffs", "buffs", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ongoingGiveaway", "ongoingGiveaway", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("nextGiveawayThresholdAt", "nextGiveawayThresholdAt", null, true, CustomType.DATETIME, Arrays.<ResponseField.Condition>asList(
          ResponseField.Condition.booleanCondition("isMe", false)))
  };

  final String __typename;

  /**
   * Carries the COIN custom scalar as a String.
   */
  final String value;

  final TreasureChestState state;

  final List<Buff> buffs;

  final OngoingGiveaway ongoingGiveaway;

  /**
   * Carries the DATETIME custom scalar as a Long. It is null when the server omits it, including
   * when $isMe is false.
   */
  final Long nextGiveawayThresholdAt;

  /**
   * These caches are transient, so they are not serialized. They are volatile, so a value stored
   * by one thread is seen by others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legal hash and cannot mark "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * The four required fields go through Utils.checkNotNull, which throws NullPointerException with
   * the given message. The two optional fields are stored as given.
   */
  public ChestFragment(String __typename, String value, TreasureChestState state,
      List<Buff> buffs, OngoingGiveaway ongoingGiveaway,
      Long nextGiveawayThresholdAt) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.value = Utils.checkNotNull(value, "value == null");
    this.state = Utils.checkNotNull(state, "state == null");
    this.buffs = Utils.checkNotNull(buffs, "buffs == null");
    this.ongoingGiveaway = ongoingGiveaway;
    this.nextGiveawayThresholdAt = nextGiveawayThresholdAt;
  }

  public String __typename() {
    return this.__typename;
  }

  public String value() {
    return this.value;
  }

  public TreasureChestState state() {
    return this.state;
  }

  public List<Buff> buffs() {
    return this.buffs;
  }

  public OngoingGiveaway ongoingGiveaway() {
    return this.ongoingGiveaway;
  }

  public Long nextGiveawayThresholdAt() {
    return this.nextGiveawayThresholdAt;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes the fields in the same order and with the same descriptors that Mapper reads.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], value);
        // The enum goes out as its raw GraphQL value string, not its Java name.
        writer.writeString($responseFields[2], state.rawValue());
        // The list callback writes each Buff as a nested object using that Buff's own marshaller.
        writer.writeList($responseFields[3], buffs, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Buff $item : (List<Buff>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // A missing giveaway is written as a null object rather than skipped.
        writer.writeObject($responseFields[4], ongoingGiveaway != null ? ongoingGiveaway.marshaller() : null);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], nextGiveawayThresholdAt);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both build the string at once, but both build the same text, so either
    // stored copy serves.
    if ($toString == null) {
      $toString = "ChestFragment{"
        + "__typename=" + __typename + ", "
        + "value=" + value + ", "
        + "state=" + state + ", "
        + "buffs=" + buffs + ", "
        + "ongoingGiveaway=" + ongoingGiveaway + ", "
        + "nextGiveawayThresholdAt=" + nextGiveawayThresholdAt
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChestFragment) {
      ChestFragment that = (ChestFragment) o;
      // The required fields are dereferenced directly because the constructor rejected null for
      // them. Only the two optional fields need the null-aware form.
      return this.__typename.equals(that.__typename)
       && this.value.equals(that.value)
       && this.state.equals(that.state)
       && this.buffs.equals(that.buffs)
       && ((this.ongoingGiveaway == null) ? (that.ongoingGiveaway == null) : this.ongoingGiveaway.equals(that.ongoingGiveaway))
       && ((this.nextGiveawayThresholdAt == null) ? (that.nextGiveawayThresholdAt == null) : this.nextGiveawayThresholdAt.equals(that.nextGiveawayThresholdAt));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is built by multiplying by 1000003 and XOR-ing in each field in turn, with int
    // overflow wrapping. The first step turns 1 into 1000003 before XOR-ing the __typename hash. A
    // null optional field contributes 0.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= value.hashCode();
      h *= 1000003;
      h ^= state.hashCode();
      h *= 1000003;
      h ^= buffs.hashCode();
      h *= 1000003;
      h ^= (ongoingGiveaway == null) ? 0 : ongoingGiveaway.hashCode();
      h *= 1000003;
      h ^= (nextGiveawayThresholdAt == null) ? 0 : nextGiveawayThresholdAt.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the flag as true also
      // sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One boost on a chest: a buff type and an integer amount.
   */
  public static class Buff {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("boost", "boost", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final TreasureChestBuffType type;

    final int boost;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Buff(String __typename, TreasureChestBuffType type, int boost) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      // A primitive int cannot be null, so boost needs no check.
      this.boost = boost;
    }

    public String __typename() {
      return this.__typename;
    }

    public TreasureChestBuffType type() {
      return this.type;
    }

    public int boost() {
      return this.boost;
    }

    /**
     * The list writer in ChestFragment's marshaller calls this once per element.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // As with chest state, the raw value string is written, not the enum name.
          writer.writeString($responseFields[1], type.rawValue());
          writer.writeInt($responseFields[2], boost);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Buff{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "boost=" + boost
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Buff) {
        Buff that = (Buff) o;
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.boost == that.boost;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // The int is XOR-ed in directly, so boost 5 flips the low bits of the product just
        // computed.
        h ^= boost;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads a single buff object. ChestFragment.Mapper calls this for each list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Buff> {
      @Override
      public Buff map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final TreasureChestBuffType type;
        String type_str = reader.readString($responseFields[1]);
        // Only a non-null string is handed to TreasureChestBuffType.safeValueOf.
        if (type_str == null) {
          type = null;
        } else {
          type = TreasureChestBuffType.safeValueOf(type_str);
        }
        final int boost = reader.readInt($responseFields[2]);
        return new Buff(__typename, type, boost);
      }
    }
  }

  /**
   * The giveaway running on a chest, present only when the server sends one.
   */
  public static class OngoingGiveaway {
    /**
     * claimed is nullable and depends on $isLoggedIn, so it is absent for anonymous requests.
     */
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("pricePool", "pricePool", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("closeAt", "closeAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("durationInSeconds", "durationInSeconds", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("claimed", "claimed", null, true, Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.booleanCondition("isLoggedIn", false)))
    };

    final String __typename;

    final String pricePool;

    /**
     * A required DATETIME custom scalar, held as a Long.
     */
    final Long closeAt;

    final int durationInSeconds;

    /**
     * Declared as a boxed Boolean so that null can stand for "not requested".
     */
    final Boolean claimed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OngoingGiveaway(String __typename, String pricePool,
        Long closeAt, int durationInSeconds, Boolean claimed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pricePool = Utils.checkNotNull(pricePool, "pricePool == null");
      // Unlike claimed, closeAt is mandatory here.
      this.closeAt = Utils.checkNotNull(closeAt, "closeAt == null");
      this.durationInSeconds = durationInSeconds;
      this.claimed = claimed;
    }

    public String __typename() {
      return this.__typename;
    }

    public String pricePool() {
      return this.pricePool;
    }

    public Long closeAt() {
      return this.closeAt;
    }

    public int durationInSeconds() {
      return this.durationInSeconds;
    }

    public Boolean claimed() {
      return this.claimed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], pricePool);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], closeAt);
          writer.writeInt($responseFields[3], durationInSeconds);
          // claimed may be null at this point, and it is passed through to the writer as is.
          writer.writeBoolean($responseFields[4], claimed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OngoingGiveaway{"
          + "__typename=" + __typename + ", "
          + "pricePool=" + pricePool + ", "
          + "closeAt=" + closeAt + ", "
          + "durationInSeconds=" + durationInSeconds + ", "
          + "claimed=" + claimed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OngoingGiveaway) {
        OngoingGiveaway that = (OngoingGiveaway) o;
        return this.__typename.equals(that.__typename)
         && this.pricePool.equals(that.pricePool)
         && this.closeAt.equals(that.closeAt)
         && this.durationInSeconds == that.durationInSeconds
         && ((this.claimed == null) ? (that.claimed == null) : this.claimed.equals(that.claimed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pricePool.hashCode();
        h *= 1000003;
        h ^= closeAt.hashCode();
        h *= 1000003;
        // The int seconds are XOR-ed in without boxing.
        h ^= durationInSeconds;
        h *= 1000003;
        h ^= (claimed == null) ? 0 : claimed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five fields in array order and returns a new OngoingGiveaway.
     */
    public static final class Mapper implements ResponseFieldMapper<OngoingGiveaway> {
      @Override
      public OngoingGiveaway map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pricePool = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Long closeAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final int durationInSeconds = reader.readInt($responseFields[3]);
        // The result is null when the server did not include claimed.
        final Boolean claimed = reader.readBoolean($responseFields[4]);
        return new OngoingGiveaway(__typename, pricePool, closeAt, durationInSeconds, claimed);
      }
    }
  }

  /**
   * Top-level reader. The child mappers are held as fields, so a single instance of each serves
   * every list item and every call.
   */
  public static final class Mapper implements ResponseFieldMapper<ChestFragment> {
    final Buff.Mapper buffFieldMapper = new Buff.Mapper();

    final OngoingGiveaway.Mapper ongoingGiveawayFieldMapper = new OngoingGiveaway.Mapper();

    @Override
    public ChestFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String value = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final TreasureChestState state;
      // The state arrives as a string and is converted with TreasureChestState.safeValueOf only
      // when it is non-null.
      String state_str = reader.readString($responseFields[2]);
      if (state_str == null) {
        state = null;
      } else {
        state = TreasureChestState.safeValueOf(state_str);
      }
      // There are two levels of callback here. The list reader is invoked once per element, opens
      // that element as an object, and hands the object to buffFieldMapper.
      final List<Buff> buffs = reader.readList($responseFields[3], new ResponseReader.ListReader<Buff>() {
        @Override
        public Buff read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Buff>() {
            @Override
            public Buff read(ResponseReader reader) {
              return buffFieldMapper.map(reader);
            }
          });
        }
      });
      // The result may be null, which the constructor accepts for this field.
      final OngoingGiveaway ongoingGiveaway = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<OngoingGiveaway>() {
        @Override
        public OngoingGiveaway read(ResponseReader reader) {
          return ongoingGiveawayFieldMapper.map(reader);
        }
      });
      // This is null whenever $isMe is false, because the field is then not selected.
      final Long nextGiveawayThresholdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      // The arguments follow the constructor's parameter order, which matches $responseFields
      // order.
      return new ChestFragment(__typename, value, state, buffs, ongoingGiveaway, nextGiveawayThresholdAt);
    }
  }
}
