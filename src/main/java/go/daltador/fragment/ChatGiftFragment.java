/*
 * Holds one chat gift record from a GraphQL response, with nested Sender and Cryptocurrency value
 * objects, and converts it to and from Apollo's reader and writer form. Mapper reads the fields in
 * $responseFields order, hands the sender and cryptocurrency sub-objects to their own mappers, and
 * builds an instance whose fields are all final. marshaller() writes the same fields back by the
 * same indices. Sender carries only __typename itself; its user data comes from the SCUserFragment
 * spread, which is read and written at the sender's own level through Fragments. Each class builds
 * its toString and hashCode on first use and then reuses them.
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
import go.daltador.type.Role;
import go.daltador.type.RoomRole;

import java.util.Collections;

/**
 * Implements GraphqlFragment so callers can ask for a marshaller. Instances come from Mapper or
 * straight from the constructor, and are never changed afterwards.
 */
@SuppressWarnings("unused") public class ChatGiftFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment. Because it spreads ...SCUserFragment, any operation document
   * that includes it must also contain that fragment's definition. The selected names must stay in
   * step with $responseFields and the constructor order.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ChatGiftFragment on ChatGift {\n"
      + "  __typename\n"
      + "  id\n"
      + "  createdAt\n"
      + "  sender {\n"
      + "    __typename\n"
      + "    ...SCUserFragment\n"
      + "  }\n"
      + "  role\n"
      + "  roomRole\n"
      + "  subscribing\n"
      + "  gift\n"
      + "  amount\n"
      + "  recentCount\n"
      + "  expireDuration\n"
      + "  message\n"
      + "  cryptocurrency {\n"
      + "    __typename\n"
      + "    decimals\n"
      + "    avatar\n"
      + "    symbol\n"
      + "  }\n"
      + "  giftIconUrl\n"
      + "  effectPosition\n"
      + "  giftEffectUrl\n"
      + "  giftBarrageDuration\n"
      + "}";

  /**
   * Field metadata addressed by position: marshaller() and Mapper both use fixed indices 0 to 16.
   * Inserting or reordering an entry shifts every later index, so both methods must change with
   * it. Each entry passes false as its optional flag, null arguments and no conditions.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("sender", "sender", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("roomRole", "roomRole", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("subscribing", "subscribing", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("gift", "gift", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("amount", "amount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("recentCount", "recentCount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("expireDuration", "expireDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cryptocurrency", "cryptocurrency", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("giftIconUrl", "giftIconUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("effectPosition", "effectPosition", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("giftEffectUrl", "giftEffectUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("giftBarrageDuration", "giftBarrageDuration", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  /**
   * Value of the DATETIME custom scalar, kept as the Long that the reader returns for it.
   */
  final Long createdAt;

  final Sender sender;

  /**
   * Parsed from the raw string in Mapper and written back through rawValue(), so one string form
   * is used in both directions.
   */
  final Role role;

  final RoomRole roomRole;

  final boolean subscribing;

  final String gift;

  final String amount;

  final int recentCount;

  final int expireDuration;

  final String message;

  final Cryptocurrency cryptocurrency;

  final String giftIconUrl;

  final int effectPosition;

  final String giftEffectUrl;

  final int giftBarrageDuration;

  /**
   * toString text built on first call. It is transient so Java serialization skips it, and
   * volatile so a value built on one thread is visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Needed because 0 is a possible real hash: the flag, not the value of $hashCode, tells whether
   * the hash has been computed.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every reference-typed argument goes through Utils.checkNotNull, which throws a
   * NullPointerException carrying the given message. A Mapper run that yields null for any of them
   * therefore fails here instead of producing a partly filled object.
   */
  public ChatGiftFragment(String __typename, String id,
      Long createdAt, Sender sender, Role role,
      RoomRole roomRole, boolean subscribing, String gift, String amount,
      int recentCount, int expireDuration, String message,
      Cryptocurrency cryptocurrency, String giftIconUrl, int effectPosition,
      String giftEffectUrl, int giftBarrageDuration) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    this.sender = Utils.checkNotNull(sender, "sender == null");
    this.role = Utils.checkNotNull(role, "role == null");
    this.roomRole = Utils.checkNotNull(roomRole, "roomRole == null");
    // The boolean and int parameters are primitives, so they cannot be null and are stored without
    // a check.
    this.subscribing = subscribing;
    this.gift = Utils.checkNotNull(gift, "gift == null");
    this.amount = Utils.checkNotNull(amount, "amount == null");
    this.recentCount = recentCount;
    this.expireDuration = expireDuration;
    this.message = Utils.checkNotNull(message, "message == null");
    this.cryptocurrency = Utils.checkNotNull(cryptocurrency, "cryptocurrency == null");
    this.giftIconUrl = Utils.checkNotNull(giftIconUrl, "giftIconUrl == null");
    this.effectPosition = effectPosition;
    this.giftEffectUrl = Utils.checkNotNull(giftEffectUrl, "giftEffectUrl == null");
    this.giftBarrageDuration = giftBarrageDuration;
  }

  /**
   * Like every accessor below, this returns the stored field as it is.
   */
  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public Long createdAt() {
    return this.createdAt;
  }

  public Sender sender() {
    return this.sender;
  }

  public Role role() {
    return this.role;
  }

  public RoomRole roomRole() {
    return this.roomRole;
  }

  public boolean subscribing() {
    return this.subscribing;
  }

  public String gift() {
    return this.gift;
  }

  public String amount() {
    return this.amount;
  }

  public int recentCount() {
    return this.recentCount;
  }

  public int expireDuration() {
    return this.expireDuration;
  }

  public String message() {
    return this.message;
  }

  public Cryptocurrency cryptocurrency() {
    return this.cryptocurrency;
  }

  public String giftIconUrl() {
    return this.giftIconUrl;
  }

  public int effectPosition() {
    return this.effectPosition;
  }

  public String giftEffectUrl() {
    return this.giftEffectUrl;
  }

  public int giftBarrageDuration() {
    return this.giftBarrageDuration;
  }

  /**
   * Returns a callback that writes the fields back in $responseFields order. Nested objects are
   * written through their own marshallers, and the enums as rawValue() strings, the same form
   * Mapper reads.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], id);
        // The cast is valid because entry 2 was built with forCustomType, and writeCustom takes a
        // CustomTypeField.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], createdAt);
        // Sender's marshaller writes its __typename and then the SCUserFragment fields into this
        // nested object.
        writer.writeObject($responseFields[3], sender.marshaller());
        writer.writeString($responseFields[4], role.rawValue());
        writer.writeString($responseFields[5], roomRole.rawValue());
        writer.writeBoolean($responseFields[6], subscribing);
        writer.writeString($responseFields[7], gift);
        writer.writeString($responseFields[8], amount);
        writer.writeInt($responseFields[9], recentCount);
        writer.writeInt($responseFields[10], expireDuration);
        writer.writeString($responseFields[11], message);
        writer.writeObject($responseFields[12], cryptocurrency.marshaller());
        writer.writeString($responseFields[13], giftIconUrl);
        writer.writeInt($responseFields[14], effectPosition);
        writer.writeString($responseFields[15], giftEffectUrl);
        writer.writeInt($responseFields[16], giftBarrageDuration);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call only. Two threads calling at once may each build it, and the last
    // write wins.
    if ($toString == null) {
      $toString = "ChatGiftFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "createdAt=" + createdAt + ", "
        + "sender=" + sender + ", "
        + "role=" + role + ", "
        + "roomRole=" + roomRole + ", "
        + "subscribing=" + subscribing + ", "
        + "gift=" + gift + ", "
        + "amount=" + amount + ", "
        + "recentCount=" + recentCount + ", "
        + "expireDuration=" + expireDuration + ", "
        + "message=" + message + ", "
        + "cryptocurrency=" + cryptocurrency + ", "
        + "giftIconUrl=" + giftIconUrl + ", "
        + "effectPosition=" + effectPosition + ", "
        + "giftEffectUrl=" + giftEffectUrl + ", "
        + "giftBarrageDuration=" + giftBarrageDuration
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a separate check.
    // References are compared with equals and primitives with ==. The 17 fields are the same ones
    // hashCode folds in, so equal objects always get equal hashes.
    if (o instanceof ChatGiftFragment) {
      ChatGiftFragment that = (ChatGiftFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.createdAt.equals(that.createdAt)
       && this.sender.equals(that.sender)
       && this.role.equals(that.role)
       && this.roomRole.equals(that.roomRole)
       && this.subscribing == that.subscribing
       && this.gift.equals(that.gift)
       && this.amount.equals(that.amount)
       && this.recentCount == that.recentCount
       && this.expireDuration == that.expireDuration
       && this.message.equals(that.message)
       && this.cryptocurrency.equals(that.cryptocurrency)
       && this.giftIconUrl.equals(that.giftIconUrl)
       && this.effectPosition == that.effectPosition
       && this.giftEffectUrl.equals(that.giftEffectUrl)
       && this.giftBarrageDuration == that.giftBarrageDuration;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // letting int overflow wrap. After the first field, for example, h is 1000003 ^
    // __typename.hashCode(). Int fields are XORed in directly, and the boolean goes through
    // Boolean.hashCode.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= sender.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      h *= 1000003;
      h ^= roomRole.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(subscribing).hashCode();
      h *= 1000003;
      h ^= gift.hashCode();
      h *= 1000003;
      h ^= amount.hashCode();
      h *= 1000003;
      h ^= recentCount;
      h *= 1000003;
      h ^= expireDuration;
      h *= 1000003;
      h ^= message.hashCode();
      h *= 1000003;
      h ^= cryptocurrency.hashCode();
      h *= 1000003;
      h ^= giftIconUrl.hashCode();
      h *= 1000003;
      h ^= effectPosition;
      h *= 1000003;
      h ^= giftEffectUrl.hashCode();
      h *= 1000003;
      h ^= giftBarrageDuration;
      // The hash is stored before the flag is set. With both fields volatile, a thread that sees
      // the flag as true also sees the stored hash. The reverse order could let it return the
      // default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads one ChatGift object field by field and passes the values to the constructor. One
   * sub-mapper is kept for each nested object, so repeated map calls reuse the same instances.
   */
  public static final class Mapper implements ResponseFieldMapper<ChatGiftFragment> {
    final Sender.Mapper senderFieldMapper = new Sender.Mapper();

    final Cryptocurrency.Mapper cryptocurrencyFieldMapper = new Cryptocurrency.Mapper();

    @Override
    public ChatGiftFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readString($responseFields[1]);
      // The cast assumes the reader returns a Long for this DATETIME custom-type field.
      final Long createdAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      // readObject gives the callback a reader for the sender sub-object. The anonymous class only
      // forwards it to senderFieldMapper.
      final Sender sender = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Sender>() {
        @Override
        public Sender read(ResponseReader reader) {
          return senderFieldMapper.map(reader);
        }
      });
      final String roleValue = reader.readString($responseFields[4]);
      // A null string stays null and is then rejected by the constructor. A non-null string is
      // turned into the enum by safeValueOf.
      final Role role = roleValue != null ? Role.safeValueOf(roleValue) : null;
      final String roomRoleValue = reader.readString($responseFields[5]);
      final RoomRole roomRole = roomRoleValue != null ? RoomRole.safeValueOf(roomRoleValue) : null;
      final boolean subscribing = reader.readBoolean($responseFields[6]);
      final String gift = reader.readString($responseFields[7]);
      final String amount = reader.readString($responseFields[8]);
      final int recentCount = reader.readInt($responseFields[9]);
      final int expireDuration = reader.readInt($responseFields[10]);
      final String message = reader.readString($responseFields[11]);
      // Works the same way as sender: the callback gets a reader for the cryptocurrency sub-object
      // and forwards it to cryptocurrencyFieldMapper.
      final Cryptocurrency cryptocurrency = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Cryptocurrency>() {
        @Override
        public Cryptocurrency read(ResponseReader reader) {
          return cryptocurrencyFieldMapper.map(reader);
        }
      });
      final String giftIconUrl = reader.readString($responseFields[13]);
      final int effectPosition = reader.readInt($responseFields[14]);
      final String giftEffectUrl = reader.readString($responseFields[15]);
      final int giftBarrageDuration = reader.readInt($responseFields[16]);
      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type (String or int), so swapping two of them would still compile.
      return new ChatGiftFragment(__typename, id, createdAt, sender, role, roomRole, subscribing, gift, amount, recentCount, expireDuration, message, cryptocurrency, giftIconUrl, effectPosition, giftEffectUrl, giftBarrageDuration);
    }
  }

  /**
   * Nested value for the gift's cryptocurrency selection: four required strings, with the same
   * caching, equality and reader/writer pattern as the outer class.
   */
  @SuppressWarnings("unused") public static class Cryptocurrency {
    /**
     * Inside this class this four-entry array hides the outer $responseFields, so indices 0 to 3
     * here refer to the cryptocurrency fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("decimals", "decimals", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatar", "avatar", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("symbol", "symbol", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Kept as the string that was read; nothing here turns it into a number.
     */
    final String decimals;

    final String avatar;

    final String symbol;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Cryptocurrency(String __typename, String decimals,
        String avatar, String symbol) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.decimals = Utils.checkNotNull(decimals, "decimals == null");
      this.avatar = Utils.checkNotNull(avatar, "avatar == null");
      this.symbol = Utils.checkNotNull(symbol, "symbol == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String decimals() {
      return this.decimals;
    }

    public String avatar() {
      return this.avatar;
    }

    public String symbol() {
      return this.symbol;
    }

    /**
     * Writes the four fields in index order, matching the order Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], decimals);
          writer.writeString($responseFields[2], avatar);
          writer.writeString($responseFields[3], symbol);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Cryptocurrency{"
          + "__typename=" + __typename + ", "
          + "decimals=" + decimals + ", "
          + "avatar=" + avatar + ", "
          + "symbol=" + symbol
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares all four strings with equals. Any non-Cryptocurrency argument, null included,
      // returns false.
      if (o instanceof Cryptocurrency) {
        Cryptocurrency that = (Cryptocurrency) o;
        return this.__typename.equals(that.__typename)
         && this.decimals.equals(that.decimals)
         && this.avatar.equals(that.avatar)
         && this.symbol.equals(that.symbol);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as the outer class, over the four fields in equals order,
      // with the hash stored before the flag.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= decimals.hashCode();
        h *= 1000003;
        h ^= avatar.hashCode();
        h *= 1000003;
        h ^= symbol.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Receives the reader for the cryptocurrency sub-object from the outer readObject callback, so
     * indices 0 to 3 read that object's own fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Cryptocurrency> {
      @Override
      public Cryptocurrency map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String decimals = reader.readString($responseFields[1]);
        final String avatar = reader.readString($responseFields[2]);
        final String symbol = reader.readString($responseFields[3]);
        return new Cryptocurrency(__typename, decimals, avatar, symbol);
      }
    }
  }

  /**
   * Wraps the sender object. Besides __typename it holds only a Fragments holder, because the
   * fragment text selects nothing else on sender apart from the SCUserFragment spread.
   */
  @SuppressWarnings("unused") public static class Sender {
    /**
     * Entry 0 is the __typename field that both map and marshal use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required: the constructor rejects null, so every Sender carries the spread user data.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Sender(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets Fragments write the SCUserFragment fields into the same writer.
     * Those fields therefore sit flat beside __typename instead of in a further nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Sender{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sender) {
        Sender that = (Sender) o;
        // Two senders are equal only if both the type name and the fragment data match. hashCode
        // folds in the same two values.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a Sender from the reader scoped to the sender object, using one shared
     * Fragments.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Sender> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Sender map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader, not a sub-reader, is passed on, so the fragment's fields are read from
        // the sender object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Sender(__typename, fragments);
      }
    }

    /**
     * Holds the data of the fragment spread on sender, here only SCUserFragment, which the
     * constructor requires to be non-null.
     */
    public static class Fragments {
      final SCUserFragment sCUserFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SCUserFragment sCUserFragment) {
        this.sCUserFragment = Utils.checkNotNull(sCUserFragment, "sCUserFragment == null");
      }

      public SCUserFragment sCUserFragment() {
        return this.sCUserFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the object
            // currently being written.
            writer.writeFragment(sCUserFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sCUserFragment=" + sCUserFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sCUserFragment.equals(that.sCUserFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same memoized hash scheme, over the single fragment value.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sCUserFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The single fragment entry that readFragment uses to read the SCUserFragment spread. It
         * belongs to this Mapper, separate from Sender's $responseFields.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SCUserFragment.Mapper sCUserFragmentFieldMapper = new SCUserFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback builds the SCUserFragment with sCUserFragmentFieldMapper from the reader
          // passed in by readFragment.
          final SCUserFragment sCUserFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SCUserFragment>() {
            @Override
            public SCUserFragment read(ResponseReader reader) {
              return sCUserFragmentFieldMapper.map(reader);
            }
          });
          // A null fragment result would be rejected by the Fragments constructor's checkNotNull.
          return new Fragments(sCUserFragment);
        }
      }
    }
  }
}
