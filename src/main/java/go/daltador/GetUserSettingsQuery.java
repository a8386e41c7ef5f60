/*
 * Describes a GraphQL query with no variables that fetches one nullable settings object holding a
 * type name, a username and eight boolean flags. A caller gets an instance through
 * builder().build(), turns it into a request body through composeRequestBody, and decodes the
 * reply through one of the parse overloads. Parsing hands this operation to
 * SimpleOperationResponseParser, which reads the reply through responseFieldMapper(); that chains
 * Data.Mapper into GetUserMessagesSettings.Mapper. Each value class drives its reader and its
 * marshaller from one static $responseFields array, so field order and names live in a single
 * place. Both value classes are immutable and cache their toString and hashCode results after
 * first use.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Uses Data for both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class GetUserSettingsQuery implements Query<GetUserSettingsQuery.Data, GetUserSettingsQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "239296e42d31d87f0fa33810dbdd8b91d53d9e328e3c99236e56ec266c7a506e";

  /**
   * Minified once at class load; every field selected inside getUserMessagesSettings has a
   * matching descriptor in GetUserMessagesSettings.$responseFields. Adding a field means changing
   * this text, that array, the constructor, the mapper and the marshaller together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetUserSettings {\n"
        + "  getUserMessagesSettings {\n"
        + "    __typename\n"
        + "    username\n"
        + "    live\n"
        + "    userFollow\n"
        + "    giftsRewards\n"
        + "    subscriptions\n"
        + "    withdraw\n"
        + "    partnerStatus\n"
        + "    event\n"
        + "    general\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance, so every call to name() returns the same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetUserSettings";
    }
  };

  /**
   * The query text declares no arguments, so every instance holds the library's shared empty
   * variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; that mapper builds its own nested settings mapper once,
    // in a field initializer.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser receives this operation so that it can obtain the mapper and decode the reply
    // into Data.
    return SimpleOperationResponseParser
        .parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that this overload reuses the BufferedSource path
    // rather than parsing separately.
    Buffer buffer = new Buffer().write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // With no custom scalars in this query (only strings and booleans), the default adapters are
    // enough.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Positional flags as in the three-argument overload: automatic persisted queries off, full
    // query document included.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    // Same body as the overload above, with default adapters passed in place of a caller-supplied
    // set.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public ByteString composeRequestBody(
      boolean autoPersistQueries,
      boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  public Data wrapData(final Data data) {
    // Identity, because the query declares Data as both its data type and its wrapped type.
    return data;
  }

  public static final class Builder {
    /**
     * Package-private, so callers go through builder(); the builder holds no state because the
     * query takes no variables.
     */
    Builder() {
    }

    /**
     * Each call creates a new, separate query instance.
     */
    public GetUserSettingsQuery build() {
      return new GetUserSettingsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor marked optional (the true argument), so the settings object may arrive as
     * null; the marshaller, equals and hashCode all allow for that.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getUserMessagesSettings", "getUserMessagesSettings", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetUserMessagesSettings getUserMessagesSettings;

    /**
     * The three caches are transient and volatile; two threads may both compute a value, but the
     * fields are final, so both results match.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetUserMessagesSettings getUserMessagesSettings) {
      this.getUserMessagesSettings = getUserMessagesSettings;
    }

    public GetUserMessagesSettings getUserMessagesSettings() {
      return this.getUserMessagesSettings;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object rather than calling marshaller() on a missing value.
          writer.writeObject($responseFields[0], getUserMessagesSettings != null ? getUserMessagesSettings.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getUserMessagesSettings=" + getUserMessagesSettings
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data values with no settings object compare equal; otherwise the comparison falls to
        // GetUserMessagesSettings.equals.
        return ((this.getUserMessagesSettings == null) ? (that.getUserMessagesSettings == null) : this.getUserMessagesSettings.equals(that.getUserMessagesSettings));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null settings object, h ends as 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getUserMessagesSettings == null) ? 0 : getUserMessagesSettings.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, so a thread that sees the flag set also sees the
        // stored hash under volatile ordering.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call made through that mapper.
       */
      final GetUserMessagesSettings.Mapper getUserMessagesSettingsFieldMapper = new GetUserMessagesSettings.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback forwards the nested reader to the shared settings mapper; the result may be
        // null because the field is optional, and the Data constructor accepts null.
        final GetUserMessagesSettings getUserMessagesSettings = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetUserMessagesSettings>() {
          @Override
          public GetUserMessagesSettings read(ResponseReader reader) {
            return getUserMessagesSettingsFieldMapper.map(reader);
          }
        });
        return new Data(getUserMessagesSettings);
      }
    }
  }

  public static class GetUserMessagesSettings {
    /**
     * All ten descriptors are marked non-optional. Their index order (0 for __typename, 1 for
     * username, then the eight flags as selected in the query) is what the mapper and marshaller
     * rely on.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("live", "live", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("userFollow", "userFollow", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("giftsRewards", "giftsRewards", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("subscriptions", "subscriptions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("withdraw", "withdraw", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("partnerStatus", "partnerStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("event", "event", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("general", "general", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String username;

    final boolean live;

    final boolean userFollow;

    final boolean giftsRewards;

    final boolean subscriptions;

    final boolean withdraw;

    final boolean partnerStatus;

    final boolean event;

    final boolean general;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetUserMessagesSettings(String __typename, String username, boolean live,
        boolean userFollow, boolean giftsRewards, boolean subscriptions, boolean withdraw,
        boolean partnerStatus, boolean event, boolean general) {
      // Only the two strings are checked; a null argument fails at once with the given message,
      // while the flags are primitives and cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
      this.live = live;
      this.userFollow = userFollow;
      this.giftsRewards = giftsRewards;
      this.subscriptions = subscriptions;
      this.withdraw = withdraw;
      this.partnerStatus = partnerStatus;
      this.event = event;
      this.general = general;
    }

    public String __typename() {
      return this.__typename;
    }

    public String username() {
      return this.username;
    }

    public boolean live() {
      return this.live;
    }

    public boolean userFollow() {
      return this.userFollow;
    }

    public boolean giftsRewards() {
      return this.giftsRewards;
    }

    public boolean subscriptions() {
      return this.subscriptions;
    }

    public boolean withdraw() {
      return this.withdraw;
    }

    public boolean partnerStatus() {
      return this.partnerStatus;
    }

    public boolean event() {
      return this.event;
    }

    public boolean general() {
      return this.general;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in descriptor-index order, matching the order in which the mapper reads
          // them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], username);
          writer.writeBoolean($responseFields[2], live);
          writer.writeBoolean($responseFields[3], userFollow);
          writer.writeBoolean($responseFields[4], giftsRewards);
          writer.writeBoolean($responseFields[5], subscriptions);
          writer.writeBoolean($responseFields[6], withdraw);
          writer.writeBoolean($responseFields[7], partnerStatus);
          writer.writeBoolean($responseFields[8], event);
          writer.writeBoolean($responseFields[9], general);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetUserMessagesSettings{"
          + "__typename=" + __typename + ", "
          + "username=" + username + ", "
          + "live=" + live + ", "
          + "userFollow=" + userFollow + ", "
          + "giftsRewards=" + giftsRewards + ", "
          + "subscriptions=" + subscriptions + ", "
          + "withdraw=" + withdraw + ", "
          + "partnerStatus=" + partnerStatus + ", "
          + "event=" + event + ", "
          + "general=" + general
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserMessagesSettings) {
        GetUserMessagesSettings that = (GetUserMessagesSettings) o;
        // Calls equals directly on the strings, with no null checks, because the constructor
        // rejects null for both.
        return this.__typename.equals(that.__typename)
         && this.username.equals(that.username)
         && this.live == that.live
         && this.userFollow == that.userFollow
         && this.giftsRewards == that.giftsRewards
         && this.subscriptions == that.subscriptions
         && this.withdraw == that.withdraw
         && this.partnerStatus == that.partnerStatus
         && this.event == that.event
         && this.general == that.general;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash. The first step gives
        // 1000003 ^ __typename.hashCode(), and every flag then adds 1231 when true or 1237 when
        // false, following Boolean.hashCode.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(live).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(userFollow).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(giftsRewards).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(subscriptions).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(withdraw).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(partnerStatus).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(event).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(general).hashCode();
        $hashCode = h;
        // Set after $hashCode is stored, for the same visibility reason as in Data.hashCode.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetUserMessagesSettings> {
      @Override
      public GetUserMessagesSettings map(ResponseReader reader) {
        // Reads every field by its descriptor in index order; the constructor call below then
        // enforces non-null strings.
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        final boolean live = reader.readBoolean($responseFields[2]);
        final boolean userFollow = reader.readBoolean($responseFields[3]);
        final boolean giftsRewards = reader.readBoolean($responseFields[4]);
        final boolean subscriptions = reader.readBoolean($responseFields[5]);
        final boolean withdraw = reader.readBoolean($responseFields[6]);
        final boolean partnerStatus = reader.readBoolean($responseFields[7]);
        final boolean event = reader.readBoolean($responseFields[8]);
        final boolean general = reader.readBoolean($responseFields[9]);
        return new GetUserMessagesSettings(__typename, username, live, userFollow, giftsRewards, subscriptions, withdraw, partnerStatus, event, general);
      }
    }
  }
}
