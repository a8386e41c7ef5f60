/*
 * Holds a read-only snapshot of a user's chat settings, plus optional live-stream and rerun
 * details, as selected by the GraphQL fragment text, and converts it to and from Apollo response
 * data. The outer Mapper reads each field in the order of the static $responseFields array and
 * hands nested objects to the Livestream and Rerun mappers before calling the constructor. The
 * marshaller writes the same fields back in the same order. Each class lazily caches its toString
 * and hashCode in transient volatile fields, which relies on every data field being final.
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
import go.daltador.type.FollowChatDelayType;

import java.util.Collections;

public class UpdateUserFragment implements GraphqlFragment {
  /**
   * The field names selected here line up with the entries of $responseFields. A field added to
   * this text also needs a matching array entry, a constructor parameter, a read in Mapper and a
   * write in the marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment UpdateUserFragment on User {\n"
      + "  __typename\n"
      + "  chatInterval\n"
      + "  chatVerifiedOnly\n"
      + "  followChatDelay\n"
      + "  livestream {\n"
      + "    __typename\n"
      + "    title\n"
      + "    watchingCount\n"
      + "    totalReward\n"
      + "  }\n"
      + "  rerun {\n"
      + "    __typename\n"
      + "    watchingCount\n"
      + "  }\n"
      + "}";

  final String __typename;

  final int chatInterval;

  final boolean chatVerifiedOnly;

  /**
   * This field is required and never null after construction. It is marshalled as its raw string
   * value, not as the enum itself.
   */
  final FollowChatDelayType followChatDelay;

  /**
   * This field may be null, because its response field is declared optional (the fourth argument
   * is true). The nested Rerun works the same way.
   */
  final Livestream livestream;

  final Rerun rerun;

  /**
   * The string is built on the first toString call and reused afterwards. Two threads racing may
   * each build it, but both get equal text because the fields cannot change.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash may legitimately be 0, so a zero $hashCode
   * cannot mean "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Utils.checkNotNull throws on a null __typename or followChatDelay with the given message. The
   * nullable livestream and rerun are stored as passed, and the primitive fields need no check.
   */
  public UpdateUserFragment(String __typename, int chatInterval,
      boolean chatVerifiedOnly, FollowChatDelayType followChatDelay,
      Livestream livestream, Rerun rerun) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.chatInterval = chatInterval;
    this.chatVerifiedOnly = chatVerifiedOnly;
    this.followChatDelay = Utils.checkNotNull(followChatDelay, "followChatDelay == null");
    this.livestream = livestream;
    this.rerun = rerun;
  }

  public String __typename() {
    return this.__typename;
  }

  public int chatInterval() {
    return this.chatInterval;
  }

  public boolean chatVerifiedOnly() {
    return this.chatVerifiedOnly;
  }

  public FollowChatDelayType followChatDelay() {
    return this.followChatDelay;
  }

  public Livestream livestream() {
    return this.livestream;
  }

  public Rerun rerun() {
    return this.rerun;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Each index must match the position of the field in $responseFields. Reordering the array
        // without updating these calls would pair values with the wrong field descriptors.
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], chatInterval);
        writer.writeBoolean($responseFields[2], chatVerifiedOnly);
        // The raw string is the same form that Mapper reads with readString and turns back into
        // the enum through safeValueOf.
        writer.writeString($responseFields[3], followChatDelay.rawValue());
        // A null nested object is written as a null value rather than calling marshaller() on it,
        // which would throw.
        writer.writeObject($responseFields[4], livestream != null ? livestream.marshaller() : null);
        writer.writeObject($responseFields[5], rerun != null ? rerun.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // The nested objects appear through their own cached toString, or as "null" when absent.
      $toString = "UpdateUserFragment{"
        + "__typename=" + __typename + ", "
        + "chatInterval=" + chatInterval + ", "
        + "chatVerifiedOnly=" + chatVerifiedOnly + ", "
        + "followChatDelay=" + followChatDelay + ", "
        + "livestream=" + livestream + ", "
        + "rerun=" + rerun
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateUserFragment) {
      UpdateUserFragment that = (UpdateUserFragment) o;
      // Strings and the enum are compared with equals, and primitives with ==. The nullable nested
      // objects are equal only when both are null or both are non-null and equal.
      return this.__typename.equals(that.__typename)
       && this.chatInterval == that.chatInterval
       && this.chatVerifiedOnly == that.chatVerifiedOnly
       && this.followChatDelay.equals(that.followChatDelay)
       && (this.livestream == null ? that.livestream == null : this.livestream.equals(that.livestream))
       && (this.rerun == null ? that.rerun == null : this.rerun.equals(that.rerun));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starting from 1, each field multiplies the running value by 1000003 and XORs in that
      // field's hash. Int overflow simply wraps. The field order must stay the same as in equals
      // so that equal objects hash alike.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= chatInterval;
      h *= 1000003;
      // Boolean.hashCode yields 1231 for true and 1237 for false, so the flag still changes the
      // hash.
      h ^= Boolean.valueOf(chatVerifiedOnly).hashCode();
      h *= 1000003;
      h ^= followChatDelay.hashCode();
      h *= 1000003;
      // An absent nested object contributes 0, matching the null handling in equals.
      h ^= (livestream == null) ? 0 : livestream.hashCode();
      h *= 1000003;
      h ^= (rerun == null) ? 0 : rerun.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Each entry gives the response name, field name, no arguments, whether the field may be null,
   * and no conditions. Only livestream and rerun are marked optional, so a null for any other
   * field fails at construction.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("chatInterval", "chatInterval", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("chatVerifiedOnly", "chatVerifiedOnly", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("followChatDelay", "followChatDelay", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("livestream", "livestream", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("rerun", "rerun", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Holds the nested livestream selection. It is built only by its Mapper when the field is
   * present.
   */
  public static class Livestream {
    /**
     * totalReward is declared with the COIN custom type, so it is read and written through
     * Apollo's custom-type path, yet it is held here as a String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("watchingCount", "watchingCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("totalReward", "totalReward", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final int watchingCount;

    final String totalReward;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Livestream(String __typename, String title, int watchingCount,
        String totalReward) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.watchingCount = watchingCount;
      this.totalReward = Utils.checkNotNull(totalReward, "totalReward == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public int watchingCount() {
      return this.watchingCount;
    }

    public String totalReward() {
      return this.totalReward;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeInt($responseFields[2], watchingCount);
          // The cast is needed because writeCustom accepts only a CustomTypeField, which is what
          // forCustomType produced for index 3.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], totalReward);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Livestream{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "watchingCount=" + watchingCount + ", "
          + "totalReward=" + totalReward
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Livestream) {
        Livestream that = (Livestream) o;
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && this.watchingCount == that.watchingCount
         && this.totalReward.equals(that.totalReward);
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
        h ^= title.hashCode();
        h *= 1000003;
        h ^= watchingCount;
        h *= 1000003;
        h ^= totalReward.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields by index, then lets the constructor reject a null title, typename or
     * totalReward.
     */
    public static final class Mapper implements ResponseFieldMapper<Livestream> {
      @Override
      public Livestream map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final int watchingCount = reader.readInt($responseFields[2]);
        // The same cast as in the marshaller lets readCustomType use the COIN type declared for
        // this field.
        final String totalReward = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Livestream(__typename, title, watchingCount, totalReward);
      }
    }
  }

  /**
   * Holds the nested rerun selection, which has only a typename and a viewer count.
   */
  public static class Rerun {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("watchingCount", "watchingCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int watchingCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rerun(String __typename, int watchingCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.watchingCount = watchingCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public int watchingCount() {
      return this.watchingCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], watchingCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rerun{"
          + "__typename=" + __typename + ", "
          + "watchingCount=" + watchingCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Rerun) {
        Rerun that = (Rerun) o;
        return this.__typename.equals(that.__typename)
         && this.watchingCount == that.watchingCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a __typename hash of t and a watchingCount of 5, the result is ((1 * 1000003) ^ t)
        // * 1000003 ^ 5, kept in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= watchingCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Rerun> {
      @Override
      public Rerun map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int watchingCount = reader.readInt($responseFields[1]);
        return new Rerun(__typename, watchingCount);
      }
    }
  }

  /**
   * The nested mappers are created once per Mapper instance and reused for every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<UpdateUserFragment> {
    final Livestream.Mapper livestreamFieldMapper = new Livestream.Mapper();

    final Rerun.Mapper rerunFieldMapper = new Rerun.Mapper();

    @Override
    public UpdateUserFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final int chatInterval = reader.readInt($responseFields[1]);
      final boolean chatVerifiedOnly = reader.readBoolean($responseFields[2]);
      final FollowChatDelayType followChatDelay;
      String followChatDelayStr = reader.readString($responseFields[3]);
      // The enum is rebuilt from its raw string through FollowChatDelayType.safeValueOf. A null
      // string gives a null value, which the constructor then rejects with "followChatDelay ==
      // null".
      followChatDelay = followChatDelayStr != null ? FollowChatDelayType.safeValueOf(followChatDelayStr) : null;
      // readObject is handed a reader for the nested object, and the anonymous callback forwards
      // that reader to the shared livestream mapper.
      final Livestream livestream = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Livestream>() {
        @Override
        public Livestream read(ResponseReader reader) {
          return livestreamFieldMapper.map(reader);
        }
      });
      final Rerun rerun = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Rerun>() {
        @Override
        public Rerun read(ResponseReader reader) {
          return rerunFieldMapper.map(reader);
        }
      });
      // Construction applies the non-null checks to the values just read, so a response missing a
      // required field throws here.
      return new UpdateUserFragment(__typename, chatInterval, chatVerifiedOnly, followChatDelay, livestream, rerun);
    }
  }
}
