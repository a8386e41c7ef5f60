/*
 * Decodes GraphQL treasure-chest message objects into one of five immutable Java classes, all
 * sharing the ChestMsgFragment interface, and encodes them back. ChestMsgFragment.Mapper tries
 * four type-conditioned fragment reads in a fixed order against one ResponseReader and returns the
 * first match. When none matches, it returns a generic AsTreasureChestMessage instead. Each
 * concrete class has its own Mapper, which reads its fields through its $responseFields array, and
 * a marshaller, which writes the same fields back through those same array entries. The
 * giveaway-started variant hands its extra data to a nested Fragments holder, which reads and
 * writes a TCGiveawayStartedFragment. All classes with fields cache toString and hashCode lazily
 * in transient volatile fields.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseField.CustomTypeField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;
import go.daltador.type.TreasureChestMessageType;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Common view of a treasure-chest message: every variant exposes its GraphQL __typename, its
 * TreasureChestMessageType and a marshaller, and variant-specific fields are reached by checking
 * the concrete As* class.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public interface ChestMsgFragment extends GraphqlFragment {
  // Concrete GraphQL type name of the response object; the fragment reads in Mapper are filtered
  // on this value to pick the variant.
  @NotNull
  String __typename();

  // Message kind from the schema enum; every variant's constructor rejects null, so callers can
  // rely on a non-null value.
  @NotNull
  TreasureChestMessageType type();

  // Returns a marshaller that writes this object's fields in the same shape its Mapper reads them.
  @NotNull
  ResponseFieldMarshaller marshaller();

  // GraphQL text of the fragment; it spreads TCGiveawayStartedFragment, so any document containing
  // this text must also contain that fragment's definition to be valid GraphQL. Each inline
  // fragment here corresponds to one As* class below, and AsTreasureChestMessage covers any other
  // type.
  String FRAGMENT_DEFINITION = "fragment ChestMsgFragment on TreasureChestMessage {\n"
      + "  __typename\n"
      + "  type\n"
      + "  ... on TreasureChestValueUpdated {\n"
      + "    type\n"
      + "    value\n"
      + "  }\n"
      + "  ... on TreasureChestGiveawayStarted {\n"
      + "    ...TCGiveawayStartedFragment\n"
      + "  }\n"
      + "  ... on TreasureChestGiveawayEnded {\n"
      + "    type\n"
      + "    nextGiveawayThresholdAt\n"
      + "  }\n"
      + "  ... on TreasureChestReadyToCollect {\n"
      + "    type\n"
      + "  }\n"
      + "}";

  // Chooses the variant at read time. The order of checks in map must match the indices of
  // $responseFields: entry 0 belongs to ValueUpdated, 1 to GiveawayStarted, 2 to GiveawayEnded and
  // 3 to ReadyToCollect.
  final class Mapper implements ResponseFieldMapper<ChestMsgFragment> {
    /**
     * Child mappers are created once with this Mapper and reused on every call to map rather than
     * allocated per response.
     */
    final AsTreasureChestValueUpdated.Mapper asTreasureChestValueUpdatedFieldMapper = new AsTreasureChestValueUpdated.Mapper();

    final AsTreasureChestGiveawayStarted.Mapper asTreasureChestGiveawayStartedFieldMapper = new AsTreasureChestGiveawayStarted.Mapper();

    final AsTreasureChestGiveawayEnded.Mapper asTreasureChestGiveawayEndedFieldMapper = new AsTreasureChestGiveawayEnded.Mapper();

    final AsTreasureChestReadyToCollect.Mapper asTreasureChestReadyToCollectFieldMapper = new AsTreasureChestReadyToCollect.Mapper();

    final AsTreasureChestMessage.Mapper asTreasureChestMessageFieldMapper = new AsTreasureChestMessage.Mapper();

    /**
     * Four fragment descriptors that all name __typename but differ in their type condition; each
     * lists a single type name, so at most one of them can match a given object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
      Condition.typeCondition(new String[] {
          "TreasureChestValueUpdated"
        })
      })),
      
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
      Condition.typeCondition(new String[] {
          "TreasureChestGiveawayStarted"
        })
      })),
      
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
      Condition.typeCondition(new String[] {
          "TreasureChestGiveawayEnded"
        })
      })),
      
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
      Condition.typeCondition(new String[] {
          "TreasureChestReadyToCollect"
        })
      }))
    };

    @NotNull
    public ChestMsgFragment map(ResponseReader reader) {
      // readFragment checks entry 0's type condition against the object's __typename and invokes
      // the ObjectReader only on a match; otherwise it yields null and the next candidate is
      // tried.
      AsTreasureChestValueUpdated asTreasureChestValueUpdated = reader.readFragment($responseFields[0], new ObjectReader<AsTreasureChestValueUpdated>() {
        @Override
        public AsTreasureChestValueUpdated read(ResponseReader reader) {
          return asTreasureChestValueUpdatedFieldMapper.map(reader);
        }
      });
      // A non-null result means the typename matched, so the variant is returned at once and the
      // remaining conditions are never evaluated.
      if (asTreasureChestValueUpdated != null) {
        return asTreasureChestValueUpdated;
      }
      // Same pattern for the giveaway-started variant; its mapper then performs a second,
      // unconditioned fragment read for the nested TCGiveawayStartedFragment.
      AsTreasureChestGiveawayStarted asTreasureChestGiveawayStarted = reader.readFragment($responseFields[1], new ObjectReader<AsTreasureChestGiveawayStarted>() {
        @Override
        public AsTreasureChestGiveawayStarted read(ResponseReader reader) {
          return asTreasureChestGiveawayStartedFieldMapper.map(reader);
        }
      });
      if (asTreasureChestGiveawayStarted != null) {
        return asTreasureChestGiveawayStarted;
      }
      // Giveaway-ended objects also carry nextGiveawayThresholdAt, which this branch's mapper
      // reads as a Long.
      AsTreasureChestGiveawayEnded asTreasureChestGiveawayEnded = reader.readFragment($responseFields[2], new ObjectReader<AsTreasureChestGiveawayEnded>() {
        @Override
        public AsTreasureChestGiveawayEnded read(ResponseReader reader) {
          return asTreasureChestGiveawayEndedFieldMapper.map(reader);
        }
      });
      if (asTreasureChestGiveawayEnded != null) {
        return asTreasureChestGiveawayEnded;
      }
      // Last typed candidate; this variant carries no fields beyond __typename and type.
      AsTreasureChestReadyToCollect asTreasureChestReadyToCollect = reader.readFragment($responseFields[3], new ObjectReader<AsTreasureChestReadyToCollect>() {
        @Override
        public AsTreasureChestReadyToCollect read(ResponseReader reader) {
          return asTreasureChestReadyToCollectFieldMapper.map(reader);
        }
      });
      if (asTreasureChestReadyToCollect != null) {
        return asTreasureChestReadyToCollect;
      }
      // Fallback for any __typename not named in the four conditions; it reads only __typename and
      // type from the same reader, so the object still maps as long as both are present.
      return asTreasureChestMessageFieldMapper.map(reader);
    }
  }

  // Variant for value-update messages; adds the value field, declared with the COIN custom scalar
  // and held here as a String.
  class AsTreasureChestValueUpdated implements ChestMsgFragment {
    /**
     * Descriptors shared by Mapper and marshaller. Entry 2 is created with forCustomType, which is
     * what makes the CustomTypeField casts in both places valid. Reordering this array means
     * changing both users.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("value", "value", null, false, CustomType.COIN, Collections.<Condition>emptyList())
    };

    final String __typename;

    @NotNull
    final TreasureChestMessageType type;

    final String value;

    /**
     * Lazily built caches for toString and hashCode. They are transient so Java serialization
     * skips them, and volatile so a value written by one thread is visible to others; computing
     * them twice in a race is harmless because every input field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument passes through Utils.checkNotNull, so a response lacking __typename, type or
     * value fails here instead of producing a partial object.
     */
    public AsTreasureChestValueUpdated(@NotNull String __typename,
        @NotNull TreasureChestMessageType type, String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.value = Utils.checkNotNull(value, "value == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Type distinguishing this message
     */
    @NotNull
    @Override
    public TreasureChestMessageType type() {
      return this.type;
    }

    @NotNull
    public String value() {
      return this.value;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in descriptor order; type goes out as its rawValue string, the form
          // Mapper reads back and passes to safeValueOf.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type.rawValue());
          // The cast holds because entry 2 was built with forCustomType, and the writer encodes
          // value as the COIN custom scalar.
          writer.writeCustom((CustomTypeField) $responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; because all fields are final, the cached string never goes
      // stale.
      if ($toString == null) {
        $toString = "AsTreasureChestValueUpdated{"
                   + "__typename=" + __typename + ", "
                   + "type=" + type + ", "
                   + "value=" + value
                   + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since the class is not final; the field comparisons
      // need no null checks because the constructor forbids nulls.
      if (o instanceof AsTreasureChestValueUpdated) {
        AsTreasureChestValueUpdated that = (AsTreasureChestValueUpdated) o;
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once as h = ((((1 * 1000003) ^ hash(__typename)) * 1000003) ^ hash(type)) *
      // 1000003 ^ hash(value), with int overflow wrapping silently. Equal objects get equal hashes
      // because the same three fields drive equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        // The hash is stored before the flag is set: both are volatile, so a thread that sees
        // $hashCodeMemoized as true also sees the finished $hashCode, never the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in descriptor order and leaves null checking to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<AsTreasureChestValueUpdated> {
      @NotNull
      @Override
      public AsTreasureChestValueUpdated map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        // A missing type string becomes null here and is then rejected by the constructor; a
        // present one is converted through safeValueOf.
        final TreasureChestMessageType type = typeStr != null ? TreasureChestMessageType.safeValueOf(typeStr) : null;
        // The COIN scalar is read with the generic result fixed to String; the compiler inserts a
        // cast at this assignment, so an adapter result of another type throws ClassCastException
        // here.
        final String value = reader.<String>readCustomType((CustomTypeField) $responseFields[2]);
        return new AsTreasureChestValueUpdated(__typename, type, value);
      }
    }
  }

  // Variant for giveaway-started messages; besides __typename and type, it holds a Fragments
  // wrapper with the data selected by TCGiveawayStartedFragment.
  class AsTreasureChestGiveawayStarted implements ChestMsgFragment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    @NotNull
    final TreasureChestMessageType type;

    /**
     * Holds the named fragment read from the same object; equality and hashing of this variant
     * include it through Fragments.equals and Fragments.hashCode.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsTreasureChestGiveawayStarted(@NotNull String __typename,
        @NotNull TreasureChestMessageType type, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      // Any null argument is rejected, so a failed nested fragment read also stops construction
      // here.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Type distinguishing this message
     */
    @NotNull
    @Override
    public TreasureChestMessageType type() {
      return this.type;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // type is written as rawValue, matching how Mapper reads it back.
          writer.writeString($responseFields[1], type.rawValue());
          // Delegates to Fragments, which writes the nested fragment's fields into the same object
          // rather than under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTreasureChestGiveawayStarted{"
                   + "__typename=" + __typename + ", "
                   + "type=" + type + ", "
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
      if (o instanceof AsTreasureChestGiveawayStarted) {
        AsTreasureChestGiveawayStarted that = (AsTreasureChestGiveawayStarted) o;
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme as the value-updated variant, with fragments as the third input;
      // Fragments memoizes its own hash as well.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsTreasureChestGiveawayStarted> {
      /**
       * Fragments.Mapper is created once and reused for every giveaway-started object this Mapper
       * reads.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @NotNull
      @Override
      public AsTreasureChestGiveawayStarted map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        final TreasureChestMessageType type = typeStr != null ? TreasureChestMessageType.safeValueOf(typeStr) : null;
        // Reads the nested fragment from the same reader after __typename and type, so all three
        // values come from one response object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsTreasureChestGiveawayStarted(__typename, type, fragments);
      }
    }

    /**
     * Groups the named fragments spread inside this inline fragment; here there is exactly one,
     * TCGiveawayStartedFragment.
     */
    public static class Fragments {
      @NotNull
      final TCGiveawayStartedFragment tCGiveawayStartedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull TCGiveawayStartedFragment tCGiveawayStartedFragment) {
        this.tCGiveawayStartedFragment = Utils.checkNotNull(tCGiveawayStartedFragment, "tCGiveawayStartedFragment == null");
      }

      @NotNull
      public TCGiveawayStartedFragment tCGiveawayStartedFragment() {
        return this.tCGiveawayStartedFragment;
      }

      /**
       * Marshals by handing the nested fragment's own marshaller to writeFragment, so the nested
       * fields land in the enclosing object, mirroring how Mapper reads them.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller tCGiveawayStartedFragmentFieldMarshaller = tCGiveawayStartedFragment.marshaller();
            writer.writeFragment(tCGiveawayStartedFragmentFieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
                     + "tCGiveawayStartedFragment=" + tCGiveawayStartedFragment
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
          return this.tCGiveawayStartedFragment.equals(that.tCGiveawayStartedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-input form of the shared hash scheme: (1 * 1000003) ^
        // hash(tCGiveawayStartedFragment).
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tCGiveawayStartedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final TCGiveawayStartedFragment.Mapper tCGiveawayStartedFragmentFieldMapper = new TCGiveawayStartedFragment.Mapper();

        /**
         * A fragment descriptor with no conditions, so this read is not filtered by __typename;
         * the type check already happened in ChestMsgFragment.Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<Condition>emptyList())        };

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          final TCGiveawayStartedFragment tCGiveawayStartedFragment = reader.readFragment($responseFields[0], new ObjectReader<TCGiveawayStartedFragment>() {
            @Override
            public TCGiveawayStartedFragment read(ResponseReader reader) {
              return tCGiveawayStartedFragmentFieldMapper.map(reader);
            }
          });
          // If the nested read yields null, the constructor rejects it rather than storing a null
          // fragment.
          return new Fragments(tCGiveawayStartedFragment);
        }
      }
    }
  }

  // Variant for giveaway-ended messages; adds nextGiveawayThresholdAt, declared with the DATETIME
  // custom scalar and held as a Long.
  class AsTreasureChestGiveawayEnded implements ChestMsgFragment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("nextGiveawayThresholdAt", "nextGiveawayThresholdAt", null, false, CustomType.DATETIME, Collections.<Condition>emptyList())
    };

    final String __typename;

    @NotNull
    final TreasureChestMessageType type;

    /**
     * Boxed Long because it arrives through the custom scalar reader; the constructor keeps it
     * non-null, so equals and hashCode can call it directly.
     */
    @NotNull
    final Long nextGiveawayThresholdAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsTreasureChestGiveawayEnded(@NotNull String __typename,
        @NotNull TreasureChestMessageType type, @NotNull Long nextGiveawayThresholdAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.nextGiveawayThresholdAt = Utils.checkNotNull(nextGiveawayThresholdAt, "nextGiveawayThresholdAt == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Type distinguishing this message
     */
    @NotNull
    @Override
    public TreasureChestMessageType type() {
      return this.type;
    }

    @NotNull
    public Long nextGiveawayThresholdAt() {
      return this.nextGiveawayThresholdAt;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type.rawValue());
          // The cast holds because entry 2 was built with forCustomType for DATETIME, and the
          // writer encodes the Long as that scalar.
          writer.writeCustom((CustomTypeField) $responseFields[2], nextGiveawayThresholdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTreasureChestGiveawayEnded{"
                   + "__typename=" + __typename + ", "
                   + "type=" + type + ", "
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
      if (o instanceof AsTreasureChestGiveawayEnded) {
        AsTreasureChestGiveawayEnded that = (AsTreasureChestGiveawayEnded) o;
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.nextGiveawayThresholdAt.equals(that.nextGiveawayThresholdAt);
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
        // Long.hashCode folds the high and low 32 bits together, so the whole value contributes to
        // the hash.
        h ^= nextGiveawayThresholdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsTreasureChestGiveawayEnded> {
      @NotNull
      @Override
      public AsTreasureChestGiveawayEnded map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        final TreasureChestMessageType type = typeStr != null ? TreasureChestMessageType.safeValueOf(typeStr) : null;
        // The explicit cast throws ClassCastException if the DATETIME adapter yields anything
        // other than a Long; a null result passes the cast and is rejected by the constructor
        // instead.
        final Long nextGiveawayThresholdAt = (Long) reader.<Long>readCustomType((CustomTypeField) $responseFields[2]);
        return new AsTreasureChestGiveawayEnded(__typename, type, nextGiveawayThresholdAt);
      }
    }
  }

  // Variant for ready-to-collect messages; it has no fields beyond the common pair, so callers
  // tell it apart from AsTreasureChestMessage only by its class.
  class AsTreasureChestReadyToCollect implements ChestMsgFragment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    @NotNull
    final TreasureChestMessageType type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsTreasureChestReadyToCollect(@NotNull String __typename,
        @NotNull TreasureChestMessageType type) {
      // Null __typename or type is rejected, so a response lacking either one fails here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Type distinguishing this message
     */
    @NotNull
    @Override
    public TreasureChestMessageType type() {
      return this.type;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTreasureChestReadyToCollect{"
                   + "__typename=" + __typename + ", "
                   + "type=" + type
                   + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Checks for this class specifically, so an AsTreasureChestMessage with identical fields is
      // never equal to this variant.
      if (o instanceof AsTreasureChestReadyToCollect) {
        AsTreasureChestReadyToCollect that = (AsTreasureChestReadyToCollect) o;
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type);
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsTreasureChestReadyToCollect> {
      @NotNull
      @Override
      public AsTreasureChestReadyToCollect map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        // A null type string becomes null and is rejected by the constructor.
        final TreasureChestMessageType type = typeStr != null ? TreasureChestMessageType.safeValueOf(typeStr) : null;
        return new AsTreasureChestReadyToCollect(__typename, type);
      }
    }
  }

  // Fallback variant built when none of the four type conditions in ChestMsgFragment.Mapper
  // matches; it keeps only __typename and type, so callers can still read the message kind.
  class AsTreasureChestMessage implements ChestMsgFragment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    @NotNull
    final TreasureChestMessageType type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsTreasureChestMessage(@NotNull String __typename,
        @NotNull TreasureChestMessageType type) {
      // Even the fallback fails when the response lacks __typename or type, since both are checked
      // for null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Type distinguishing this message
     */
    @NotNull
    @Override
    public TreasureChestMessageType type() {
      return this.type;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only the two common fields, the same two that Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTreasureChestMessage{"
                   + "__typename=" + __typename + ", "
                   + "type=" + type
                   + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTreasureChestMessage) {
        AsTreasureChestMessage that = (AsTreasureChestMessage) o;
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type);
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
        // Two-input form of the shared hash: ((1 * 1000003) ^ hash(__typename)) * 1000003 ^
        // hash(type), with int overflow wrapping silently.
        h ^= type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsTreasureChestMessage> {
      @NotNull
      @Override
      public AsTreasureChestMessage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        // Same conversion as the other variants; a null type string leads the constructor to
        // reject the object.
        final TreasureChestMessageType type = typeStr != null ? TreasureChestMessageType.safeValueOf(typeStr) : null;
        return new AsTreasureChestMessage(__typename, type);
      }
    }
  }
}
