/*
 * Describes a GraphQL query that looks up one user by display name and turns the JSON reply into
 * immutable value objects. A caller builds it through the constructor or Builder, which checks the
 * display name and wraps it in Variables. composeRequestBody serializes the operation together
 * with those variables. parse hands the reply to SimpleOperationResponseParser, which reads it
 * through Data.Mapper, then UserByDisplayName.Mapper, then MySubscription.Mapper. Each value class
 * keeps a $responseFields array whose index order its marshaller and its Mapper both depend on,
 * and each caches its toString and hashCode in transient volatile fields.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserUpdateQuery implements Query<UserUpdateQuery.Data, UserUpdateQuery.Data, UserUpdateQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the class itself never derives it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "c9d0a68e74e790488394897bf9d2e3ec2c611bb74f08fc072cae7b2ab35cd6b6";

  /**
   * Minified once when the class loads. Its selection set must match the $responseFields arrays
   * below, so adding or removing a field here means changing those arrays, the marshallers and the
   * mappers too.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query UserUpdate($displayname: String!) {\n"
        + "  userByDisplayName(displayname: $displayname) {\n"
        + "    __typename\n"
        + "    username\n"
        + "    isFollowing\n"
        + "    canSubscribe\n"
        + "    mySubscription {\n"
        + "      __typename\n"
        + "      isSubscribing\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "UserUpdate";
    }
  };

  /**
   * The only per-instance state; it is set once in the constructor and never replaced.
   */
  private final UserUpdateQuery.Variables variables;

  public UserUpdateQuery(@NotNull String displayname) {
    // Rejecting null here means Variables never holds a null displayname, even when the
    // constructor is called directly rather than through Builder.
    Utils.checkNotNull(displayname, "displayname == null");
    variables = new UserUpdateQuery.Variables(displayname);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UserUpdateQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UserUpdateQuery.Data> responseFieldMapper() {
    // A fresh mapper tree is created on each call; each mapper builds its nested field mapper once
    // and reuses it for every map call.
    return new UserUpdateQuery.Data.Mapper();
  }

  public static UserUpdateQuery.Builder builder() {
    return new UserUpdateQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UserUpdateQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UserUpdateQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload does all the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UserUpdateQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UserUpdateQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The fixed flags (false, true) mean no automatic query persistence and the full query
    // document is always sent; this matches calling the four-argument overload with those same two
    // flags.
    return OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
      );
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          ScalarTypeAdapters.DEFAULT
      );
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example (true, false) to send the request without the
    // document text.
    return OperationRequestBodyComposer.compose(
          this,
          autoPersistQueries,
          withQueryDocument,
          scalarTypeAdapters
      );
  }

  @Override
  public UserUpdateQuery.Data wrapData(UserUpdateQuery.Data data) {
    // The raw data type and the wrapped data type are both Data, so no wrapping is needed and the
    // same object is returned.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. The map is transient and only ever exposed through a
     * read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String displayname;

    Variables(@NotNull String displayname) {
      this.displayname = displayname;
      this.valueMap.put("displayname", displayname);
    }

    public String displayname() {
      return displayname;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the same map on each call, so callers cannot add or change
      // variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    @NotNull
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same key and value that the constructor stored in valueMap; the two must be
          // kept in step when variables change.
          writer.writeString("displayname", displayname);
        }
      };
    }
  }

  public static class UserByDisplayName {
    /**
     * Index order is relied on by marshaller() and Mapper: 0 __typename, 1 username, 2
     * isFollowing, 3 canSubscribe, 4 mySubscription. The fourth argument marks a field optional,
     * and only isFollowing and mySubscription are optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forString("username", "username", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isFollowing", "isFollowing", null, true, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("canSubscribe", "canSubscribe", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forObject("mySubscription", "mySubscription", null, true, Collections
            .<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String username;

    final Boolean isFollowing;

    /**
     * A primitive because the field is non-optional, whereas isFollowing is boxed so it can carry
     * null.
     */
    final boolean canSubscribe;

    final UserUpdateQuery.MySubscription mySubscription;

    /**
     * Filled lazily by toString(). Concurrent first calls may each build the string, but they
     * produce the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag because a computed hash of 0 is valid and cannot mark "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public UserByDisplayName(@NotNull String __typename, @NotNull String username,
        @Nullable Boolean isFollowing, boolean canSubscribe,
        @Nullable UserUpdateQuery.MySubscription mySubscription) {
      // The required fields reject null, and this applies to values built by Mapper as well.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
      this.isFollowing = isFollowing;
      this.canSubscribe = canSubscribe;
      this.mySubscription = mySubscription;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String username() {
      return this.username;
    }

    @Nullable
    public Boolean isFollowing() {
      return this.isFollowing;
    }

    public boolean canSubscribe() {
      return this.canSubscribe;
    }

    @Nullable
    public UserUpdateQuery.MySubscription mySubscription() {
      return this.mySubscription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], username);
          writer.writeBoolean($responseFields[2], isFollowing);
          writer.writeBoolean($responseFields[3], canSubscribe);
          // The nested object is written through its own marshaller, or as null when there is no
          // subscription.
          writer.writeObject($responseFields[4], mySubscription != null ? mySubscription.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Safe to cache because every field is final; a later call returns the first string built.
      if ($toString == null) {
        $toString = "UserByDisplayName{"
          + "__typename=" + __typename + ", "
          + "username=" + username + ", "
          + "isFollowing=" + isFollowing + ", "
          + "canSubscribe=" + canSubscribe + ", "
          + "mySubscription=" + mySubscription
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserUpdateQuery.UserByDisplayName) {
        UserUpdateQuery.UserByDisplayName that = (UserUpdateQuery.UserByDisplayName) o;
        // Compares null-aware for the two optional fields and directly for the required ones, the
        // same fields that hashCode mixes.
        return this.__typename.equals(that.__typename)
         && this.username.equals(that.username)
         && (this.isFollowing == null ? that.isFollowing == null : this.isFollowing.equals(that.isFollowing))
         && this.canSubscribe == that.canSubscribe
         && (this.mySubscription == null ? that.mySubscription == null : this.mySubscription.equals(that.mySubscription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each field in declaration order, h is multiplied by 1000003 and then XORed with that
        // field's hash, and a null field contributes 0. Boolean hashes are 1231 for true and 1237
        // for false.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= (isFollowing == null) ? 0 : isFollowing.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(canSubscribe).hashCode();
        h *= 1000003;
        h ^= (mySubscription == null) ? 0 : mySubscription.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserUpdateQuery.UserByDisplayName> {
      /**
       * Built once per Mapper and shared by every nested read it performs.
       */
      final UserUpdateQuery.MySubscription.Mapper mySubscriptionFieldMapper = new UserUpdateQuery.MySubscription.Mapper();

      @Override
      public UserUpdateQuery.UserByDisplayName map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        final Boolean isFollowing = reader.readBoolean($responseFields[2]);
        // Declared non-optional, so the read value is unboxed straight into a primitive.
        final boolean canSubscribe = reader.readBoolean($responseFields[3]);
        // Reads the nested object through a callback that hands the nested reader to the shared
        // MySubscription mapper.
        final UserUpdateQuery.MySubscription mySubscription = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<UserUpdateQuery.MySubscription>() {
          @Override
          public UserUpdateQuery.MySubscription read(ResponseReader reader) {
            return mySubscriptionFieldMapper.map(reader);
          }
        });
        // The constructor checks __typename and username again for non-null.
        return new UserUpdateQuery.UserByDisplayName(__typename, username, isFollowing, canSubscribe, mySubscription);
      }
    }
  }

  public static class MySubscription {
    /**
     * Index 0 is __typename and index 1 is isSubscribing; both are required, and marshaller() and
     * Mapper index this array by position.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isSubscribing", "isSubscribing", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isSubscribing;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MySubscription(@NotNull String __typename, boolean isSubscribing) {
      // Only __typename is checked, because isSubscribing is a primitive and cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isSubscribing = isSubscribing;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public boolean isSubscribing() {
      return this.isSubscribing;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isSubscribing);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call; because the fields are final, the cached text stays accurate.
      if ($toString == null) {
        $toString = "MySubscription{"
          + "__typename=" + __typename + ", "
          + "isSubscribing=" + isSubscribing
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserUpdateQuery.MySubscription) {
        UserUpdateQuery.MySubscription that = (UserUpdateQuery.MySubscription) o;
        return this.__typename.equals(that.__typename)
         && this.isSubscribing == that.isSubscribing;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same mixing scheme as UserByDisplayName. For example, with isSubscribing true the
      // last step XORs in 1231 after multiplying by 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSubscribing).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserUpdateQuery.MySubscription> {
      @Override
      public UserUpdateQuery.MySubscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read after __typename so the read order follows the array index order.
        final boolean isSubscribing = reader.readBoolean($responseFields[1]);
        return new UserUpdateQuery.MySubscription(__typename, isSubscribing);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field passes an argument map that binds the displayname argument to a reference
     * of kind Variable named displayname, rather than to a literal value, so the value comes from
     * Variables. The field is optional, so a lookup that finds no user yields null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("userByDisplayName", "userByDisplayName", 
            new UnmodifiableMapBuilder<String, Object>(1)
          .put("displayname", 
              new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "displayname")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UserUpdateQuery.UserByDisplayName userByDisplayName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null, because no user may match the display name.
     */
    public Data(@Nullable UserUpdateQuery.UserByDisplayName userByDisplayName) {
      this.userByDisplayName = userByDisplayName;
    }

    @Nullable
    public UserUpdateQuery.UserByDisplayName userByDisplayName() {
      return this.userByDisplayName;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested user through its marshaller, or writes null when no user was
          // returned.
          writer.writeObject($responseFields[0], userByDisplayName != null ? userByDisplayName.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "userByDisplayName=" + userByDisplayName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserUpdateQuery.Data) {
        UserUpdateQuery.Data that = (UserUpdateQuery.Data) o;
        return (this.userByDisplayName == null ? that.userByDisplayName == null : this.userByDisplayName.equals(that.userByDisplayName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With no user, h becomes 1 * 1000003 = 1000003 and XOR 0 leaves 1000003, so every empty
        // Data hashes alike and equals every other empty Data.
        h ^= (userByDisplayName == null) ? 0 : userByDisplayName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserUpdateQuery.Data> {
      /**
       * Built once per Data.Mapper, and through it the MySubscription mapper too.
       */
      final UserUpdateQuery.UserByDisplayName.Mapper userByDisplayNameFieldMapper = new UserUpdateQuery.UserByDisplayName.Mapper();

      @Override
      public UserUpdateQuery.Data map(ResponseReader reader) {
        final UserUpdateQuery.UserByDisplayName userByDisplayName = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserUpdateQuery.UserByDisplayName>() {
          @Override
          public UserUpdateQuery.UserByDisplayName read(ResponseReader reader) {
            return userByDisplayNameFieldMapper.map(reader);
          }
        });
        // The user may be null when the reply holds no matching user.
        return new UserUpdateQuery.Data(userByDisplayName);
      }
    }
  }

  /**
   * Builds {@linkplain UserUpdateQuery} instance.
   */
  public static final class Builder {
    /**
     * Stays null until displayname(...) is called.
     */
    private String displayname;

    Builder() {
    }

    /**
     * Set value for displayname variable
     */
    public UserUpdateQuery.Builder displayname(@NotNull String displayname) {
      // Not checked here, so a null passes through until build() is called.
      this.displayname = displayname;
      return this;
    }

    /**
     * Builds a new {@link UserUpdateQuery} instance
     */
    public UserUpdateQuery build() {
      // Fails before construction if displayname was never set or was set to null; the constructor
      // repeats the same check.
      Utils.checkNotNull(displayname, "displayname == null");
      return new UserUpdateQuery(displayname);
    }
  }
}
