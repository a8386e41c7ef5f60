/*
 * Holds one user as selected by the UserConnectFragment GraphQL fragment, and converts it to and
 * from the response form. Mapper reads each top-level field from a ResponseReader in the order of
 * $responseFields. It hands the followers, livestream and rerun objects to the nested classes' own
 * mappers and builds an immutable instance; marshaller() walks the same array to write the values
 * back out. The nested Followers, Livestream and Rerun classes repeat this pattern for their two
 * fields each. Each class caches its toString and hashCode lazily in volatile fields, which works
 * because all data fields are final.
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
import go.daltador.type.PartnerStatus;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserConnectFragment implements GraphqlFragment {
  /**
   * Query text for this fragment. Each selection here has a matching entry in $responseFields, at
   * top level or in a nested class, so adding a field means editing that array, the constructor,
   * the marshaller and the Mapper together.
   */
  public static final String FRAGMENT_DEFINITION = "fragment UserConnectFragment on User {\n"
      + "  __typename\n"
      + "  avatar\n"
      + "  username\n"
      + "  displayname\n"
      + "  partnerStatus\n"
      + "  isFollowing\n"
      + "  followers {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "  }\n"
      + "  livestream {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  rerun {\n"
      + "    __typename\n"
      + "    watchingCount\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("avatar", "avatar", null, false, CustomType.URL, Collections.emptyList()),
    ResponseField.forString("username", "username", null, false, Collections.emptyList()),
    ResponseField.forString("displayname", "displayname", null, false, Collections.emptyList()),
    ResponseField.forString("partnerStatus", "partnerStatus", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isFollowing", "isFollowing", null, true, Collections.emptyList()),
    ResponseField.forObject("followers", "followers", null, false, Collections.emptyList()),
    ResponseField.forObject("livestream", "livestream", null, true, Collections.emptyList()),
    ResponseField.forObject("rerun", "rerun", null, true, Collections.emptyList())
  };

  final @NotNull String __typename;

  /**
   * Kept as a String even though its response field uses the URL custom scalar; it is read and
   * written through the custom-type calls.
   */
  final @NotNull String avatar;

  final @NotNull String username;

  final @NotNull String displayname;

  /**
   * Enum form of the raw string in the response; the marshaller writes rawValue() back out.
   */
  final @NotNull PartnerStatus partnerStatus;

  /**
   * Optional in $responseFields, so it may be null; equals and hashCode handle null explicitly.
   */
  final @Nullable Boolean isFollowing;

  final @NotNull Followers followers;

  final @Nullable Livestream livestream;

  final @Nullable Rerun rerun;

  /**
   * Cache for toString; null means it has not been built yet.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Needed as a separate flag because a computed hash of 0 could not otherwise be told apart from
   * "not computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public UserConnectFragment(@NotNull String __typename, @NotNull String avatar,
      @NotNull String username, @NotNull String displayname,
      @NotNull PartnerStatus partnerStatus, @Nullable Boolean isFollowing,
      @NotNull Followers followers, @Nullable Livestream livestream, @Nullable Rerun rerun) {
    // Each required field fails fast with a NullPointerException that names it; the three optional
    // fields below are stored without a check.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.avatar = Utils.checkNotNull(avatar, "avatar == null");
    this.username = Utils.checkNotNull(username, "username == null");
    this.displayname = Utils.checkNotNull(displayname, "displayname == null");
    this.partnerStatus = Utils.checkNotNull(partnerStatus, "partnerStatus == null");
    this.isFollowing = isFollowing;
    this.followers = Utils.checkNotNull(followers, "followers == null");
    this.livestream = livestream;
    this.rerun = rerun;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String avatar() {
    return this.avatar;
  }

  public @NotNull String username() {
    return this.username;
  }

  public @NotNull String displayname() {
    return this.displayname;
  }

  public @NotNull PartnerStatus partnerStatus() {
    return this.partnerStatus;
  }

  public @Nullable Boolean isFollowing() {
    return this.isFollowing;
  }

  public @NotNull Followers followers() {
    return this.followers;
  }

  public @Nullable Livestream livestream() {
    return this.livestream;
  }

  public @Nullable Rerun rerun() {
    return this.rerun;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // A new callback is returned on each call. It only reads this instance's final fields, so it
    // can be run any number of times with the same output.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Cast is required because the array element is typed as ResponseField, but writeCustom
        // needs the custom-type field that carries the URL scalar.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], avatar);
        writer.writeString($responseFields[2], username);
        writer.writeString($responseFields[3], displayname);
        // The enum goes out as its raw string, the same form Mapper reads back.
        writer.writeString($responseFields[4], partnerStatus.rawValue());
        writer.writeBoolean($responseFields[5], isFollowing);
        writer.writeObject($responseFields[6], followers.marshaller());
        // An absent optional object is passed as a null marshaller rather than skipped, so the
        // writer still receives every field in order.
        writer.writeObject($responseFields[7], livestream != null ? livestream.marshaller() : null);
        writer.writeObject($responseFields[8], rerun != null ? rerun.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string, but they build equal strings from the same
    // final fields, so whichever write lands last makes no difference.
    if ($toString == null) {
      $toString = "UserConnectFragment{"
        + "__typename=" + __typename + ", "
        + "avatar=" + avatar + ", "
        + "username=" + username + ", "
        + "displayname=" + displayname + ", "
        + "partnerStatus=" + partnerStatus + ", "
        + "isFollowing=" + isFollowing + ", "
        + "followers=" + followers + ", "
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
    // Optional fields are compared with null-aware checks, so two instances that both lack
    // livestream are equal on that field.
    if (o instanceof UserConnectFragment) {
      UserConnectFragment that = (UserConnectFragment) o;
      return this.__typename.equals(that.__typename)
       && this.avatar.equals(that.avatar)
       && this.username.equals(that.username)
       && this.displayname.equals(that.displayname)
       && this.partnerStatus.equals(that.partnerStatus)
       && (this.isFollowing == null ? that.isFollowing == null : this.isFollowing.equals(that.isFollowing))
       && this.followers.equals(that.followers)
       && (this.livestream == null ? that.livestream == null : this.livestream.equals(that.livestream))
       && (this.rerun == null ? that.rerun == null : this.rerun.equals(that.rerun));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies the running value by 1000003 and XORs in one field's hash, with 0 for
      // a null optional field; int overflow simply wraps. Starting from 1, the first step gives
      // 1000003 ^ hash(__typename), and the rest follow in field order through rerun, so changing
      // the order changes the result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= username.hashCode();
      h *= 1000003;
      h ^= displayname.hashCode();
      h *= 1000003;
      h ^= partnerStatus.hashCode();
      h *= 1000003;
      h ^= (isFollowing == null) ? 0 : isFollowing.hashCode();
      h *= 1000003;
      h ^= followers.hashCode();
      h *= 1000003;
      h ^= (livestream == null) ? 0 : livestream.hashCode();
      h *= 1000003;
      h ^= (rerun == null) ? 0 : rerun.hashCode();
      // The hash is stored before the flag is set. Because both are volatile, a thread that sees
      // the flag as true also sees the stored value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds no state except the three nested mappers, which are created once per Mapper and reused
   * on every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<UserConnectFragment> {
    final Followers.Mapper followersFieldMapper = new Followers.Mapper();

    final Livestream.Mapper livestreamFieldMapper = new Livestream.Mapper();

    final Rerun.Mapper rerunFieldMapper = new Rerun.Mapper();

    @Override
    public UserConnectFragment map(ResponseReader reader) {
      // Reads follow the index order of $responseFields; each call pulls the named field from the
      // current response object.
      final String __typename = reader.readString($responseFields[0]);
      final String avatar = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String username = reader.readString($responseFields[2]);
      final String displayname = reader.readString($responseFields[3]);
      final String partnerStatus = reader.readString($responseFields[4]);
      final Boolean isFollowing = reader.readBoolean($responseFields[5]);
      // Nested objects are read through callbacks: the reader supplies a sub-reader for the
      // object, and the matching nested mapper builds it from that.
      final Followers followers = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Followers>() {
        @Override
        public Followers read(ResponseReader reader) {
          return followersFieldMapper.map(reader);
        }
      });
      final Livestream livestream = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Livestream>() {
        @Override
        public Livestream read(ResponseReader reader) {
          return livestreamFieldMapper.map(reader);
        }
      });
      final Rerun rerun = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Rerun>() {
        @Override
        public Rerun read(ResponseReader reader) {
          return rerunFieldMapper.map(reader);
        }
      });
      // partnerStatus is converted with PartnerStatus.safeValueOf only when a string was read. A
      // missing value becomes null, which the constructor's check then rejects in the same way as
      // any other missing required field.
      return new UserConnectFragment(__typename, avatar, username, displayname, partnerStatus != null ? PartnerStatus.safeValueOf(partnerStatus) : null, isFollowing, followers, livestream, rerun);
    }
  }

  /**
   * Followers sub-selection, holding a type name and an int total count.
   */
  public static class Followers {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    /**
     * Primitive int, so it has no null state and is compared with ==.
     */
    final int totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Followers(@NotNull String __typename, int totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written as a plain int, matching the forInt declaration at index 1.
          writer.writeInt($responseFields[1], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Followers{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Followers) {
        Followers that = (Followers) o;
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With totalCount 5, the result is ((1000003 ^ hash(__typename)) * 1000003) ^ 5; the int
        // value itself serves as its hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Followers> {
      @Override
      public Followers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        return new Followers(__typename, totalCount);
      }
    }
  }

  /**
   * Livestream sub-selection; it is present only when the optional top-level livestream field is
   * non-null.
   */
  public static class Livestream {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final @NotNull String __typename;

    /**
     * Uses the ID custom scalar but is held as a String.
     */
    final @NotNull String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Livestream(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Cast is needed because writeCustom takes the custom-type field that carries the ID
          // scalar.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Livestream{"
          + "__typename=" + __typename + ", "
          + "id=" + id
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
         && this.id.equals(that.id);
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
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Livestream> {
      @Override
      public Livestream map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the custom-type path so that the ID scalar's declared type is applied; the
        // constructor then rejects a null result.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Livestream(__typename, id);
      }
    }
  }

  /**
   * Rerun sub-selection, holding a type name and a watching count; the whole object is optional at
   * top level.
   */
  public static class Rerun {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("watchingCount", "watchingCount", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    /**
     * Primitive int, so a missing count cannot be represented here and compares with ==.
     */
    final int watchingCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rerun(@NotNull String __typename, int watchingCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.watchingCount = watchingCount;
    }

    public @NotNull String __typename() {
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
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Same mixing as in Followers: the count is XORed in directly after the multiply.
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
        // Reads in the same index order that the marshaller writes: __typename first, then
        // watchingCount.
        final int watchingCount = reader.readInt($responseFields[1]);
        return new Rerun(__typename, watchingCount);
      }
    }
  }
}
