/*
 * Defines a GraphQL query that sends one required version string and reads back one upgrade-notice
 * object. The constructor or Builder stores the version in Variables, whose marshaller writes it
 * into the request body built by OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser into Data.Mapper, which hands the nested object to
 * GetMobileUpgradeNotify.Mapper to read nine fields. Each $responseFields array is shared by its
 * type's Mapper and marshaller, which read and write by index, so all three must keep the same
 * order. Data and GetMobileUpgradeNotify hold only final fields and cache their toString and
 * hashCode results.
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

import go.daltador.type.CustomType;
import go.daltador.type.UpgradeType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetMobileUpgradeNotifyQuery implements Query<GetMobileUpgradeNotifyQuery.Data, GetMobileUpgradeNotifyQuery.Data, GetMobileUpgradeNotifyQuery.Variables> {
  /**
   * Fixed identifier returned unchanged by operationId() for every instance of this query.
   */
  public static final String OPERATION_ID = "8561b4e5b27317bffdc71845a32fd88ac4c8def65d1f0b5b5477b020c2eea729";

  /**
   * Minified once at class load. The selection must list the same fields as
   * GetMobileUpgradeNotify.$responseFields, because the Mapper reads each of those nine fields
   * from the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetMobileUpgradeNotify($version: String!) {\n"
      + "  getMobileUpgradeNotify(version: $version) {\n"
      + "    __typename\n"
      + "    hasNewNotice\n"
      + "    newVersion\n"
      + "    oldVersion\n"
      + "    upgradeType\n"
      + "    reminderInterval\n"
      + "    title\n"
      + "    content\n"
      + "    createdAt\n"
      + "  }\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMobileUpgradeNotify";
    }
  };

  private final GetMobileUpgradeNotifyQuery.Variables variables;

  /**
   * Rejects a null version up front, so Variables always carries a non-null value for the String!
   * argument.
   */
  public GetMobileUpgradeNotifyQuery(String version) {
    Utils.checkNotNull(version, "version == null");
    variables = new GetMobileUpgradeNotifyQuery.Variables(version);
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
  public GetMobileUpgradeNotifyQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetMobileUpgradeNotifyQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper on each call; the parser uses it to turn the response's data object into
    // Data.
    return new GetMobileUpgradeNotifyQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor. The Builder's own constructor is package-private, so outside
   * code obtains one only through here.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetMobileUpgradeNotifyQuery.Data> parse(final BufferedSource source,
    final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the parser reads the response and builds Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetMobileUpgradeNotifyQuery.Data> parse(final ByteString byteString,
    final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetMobileUpgradeNotifyQuery.Data> parse(
    final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT; callers that need a specific DATETIME adapter for createdAt
    // must pass their own adapters instead.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetMobileUpgradeNotifyQuery.Data> parse(
    final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
    final ScalarTypeAdapters scalarTypeAdapters) {
    // These defaults send the full query document without automatic persisted queries
    // (autoPersistQueries false, withQueryDocument true); the no-argument overload below does the
    // same with DEFAULT adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
    final boolean withQueryDocument,
    final ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets callers choose both flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public GetMobileUpgradeNotifyQuery.Data wrapData(
    final GetMobileUpgradeNotifyQuery.Data data) {
    // Data is also the wrapped type of this Query, so it is returned as is.
    return data;
  }

  /**
   * Mutable holder for the version. The setter may be called repeatedly and the last value wins;
   * build() rejects a version that is still unset or null.
   */
  public static final class Builder {
    private String version;

    Builder() {
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public GetMobileUpgradeNotifyQuery build() {
      Utils.checkNotNull(version, "version == null");
      return new GetMobileUpgradeNotifyQuery(version);
    }
  }

  /**
   * Holds the single version argument twice: as a field for the marshaller and in valueMap for
   * callers that read variables by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String version;

    Variables(String version) {
      this.version = version;
      valueMap.put("version", version);
    }

    public String version() {
      return version;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the variables sent with the query.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match the $version variable name in QUERY_DOCUMENT.
          writer.writeString("version", version);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's version argument to the operation variable named version,
     * which is $version in QUERY_DOCUMENT. The false flag marks the field as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getMobileUpgradeNotify", "getMobileUpgradeNotify", new UnmodifiableMapBuilder<String, Object>(1)
        .put("version", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "version")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final GetMobileUpgradeNotify getMobileUpgradeNotify;

    /**
     * Filled on the first toString() call. Caching holds because the only field is final and the
     * nested object caches its own string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile, so a thread that sees true also sees the
     * stored hash. Threads that race compute the same value, so a repeated computation does no
     * harm.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(GetMobileUpgradeNotify getMobileUpgradeNotify) {
      // A response without the nested object cannot produce Data; the null check makes that fail
      // right away.
      this.getMobileUpgradeNotify = Utils.checkNotNull(getMobileUpgradeNotify, "getMobileUpgradeNotify == null");
    }

    public GetMobileUpgradeNotify getMobileUpgradeNotify() {
      return this.getMobileUpgradeNotify;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getMobileUpgradeNotify.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getMobileUpgradeNotify=" + getMobileUpgradeNotify
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMobileUpgradeNotifyQuery.Data) {
        GetMobileUpgradeNotifyQuery.Data that = (GetMobileUpgradeNotifyQuery.Data) o;
        return this.getMobileUpgradeNotify.equals(that.getMobileUpgradeNotify);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: h starts at 1, becomes 1000003 after the multiply, and is then XORed with the
        // nested object's hash. A nested hash of 0 would leave 1000003.
        h *= 1000003;
        h ^= getMobileUpgradeNotify.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetMobileUpgradeNotifyQuery.Data> {
      /**
       * Built once per Data.Mapper and reused on every map call.
       */
      final GetMobileUpgradeNotify.Mapper getMobileUpgradeNotifyFieldMapper = new GetMobileUpgradeNotify.Mapper();

      @Override
      public GetMobileUpgradeNotifyQuery.Data map(ResponseReader reader) {
        // readObject passes a reader positioned on the nested object to this ObjectReader. Its
        // result goes to the Data constructor, which rejects null.
        final GetMobileUpgradeNotify getMobileUpgradeNotify = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetMobileUpgradeNotify>() {
          @Override
          public GetMobileUpgradeNotify read(ResponseReader reader) {
            return getMobileUpgradeNotifyFieldMapper.map(reader);
          }
        });
        return new GetMobileUpgradeNotifyQuery.Data(getMobileUpgradeNotify);
      }
    }
  }

  public static class GetMobileUpgradeNotify {
    /**
     * The order is part of the contract: marshaller() and Mapper.map() use indexes 0 to 8, so
     * inserting or moving an entry shifts both. upgradeType travels as a String and is converted
     * to UpgradeType, and createdAt is read as a DATETIME custom scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNewNotice", "hasNewNotice", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newVersion", "newVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("oldVersion", "oldVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("upgradeType", "upgradeType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("reminderInterval", "reminderInterval", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean hasNewNotice;

    final String newVersion;

    final String oldVersion;

    final UpgradeType upgradeType;

    final int reminderInterval;

    final String title;

    final String content;

    /**
     * Holds whatever the DATETIME adapter produced; the Mapper casts that value to Long.
     */
    final Long createdAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetMobileUpgradeNotify(String __typename, boolean hasNewNotice,
      String newVersion, String oldVersion, UpgradeType upgradeType,
      int reminderInterval, String title, String content,
      Long createdAt) {
      // Every reference field is null-checked. The boolean and the int are primitives and need no
      // check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNewNotice = hasNewNotice;
      this.newVersion = Utils.checkNotNull(newVersion, "newVersion == null");
      this.oldVersion = Utils.checkNotNull(oldVersion, "oldVersion == null");
      this.upgradeType = Utils.checkNotNull(upgradeType, "upgradeType == null");
      this.reminderInterval = reminderInterval;
      this.title = Utils.checkNotNull(title, "title == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean hasNewNotice() {
      return this.hasNewNotice;
    }

    public String newVersion() {
      return this.newVersion;
    }

    public String oldVersion() {
      return this.oldVersion;
    }

    public UpgradeType upgradeType() {
      return this.upgradeType;
    }

    public int reminderInterval() {
      return this.reminderInterval;
    }

    public String title() {
      return this.title;
    }

    public String content() {
      return this.content;
    }

    public Long createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasNewNotice);
          writer.writeString($responseFields[2], newVersion);
          writer.writeString($responseFields[3], oldVersion);
          // The enum is written as its rawValue() string, the reverse of the Mapper, which reads a
          // string and converts it.
          writer.writeString($responseFields[4], upgradeType.rawValue());
          writer.writeInt($responseFields[5], reminderInterval);
          writer.writeString($responseFields[6], title);
          writer.writeString($responseFields[7], content);
          // The cast matches the forCustomType entry at index 8; the scalar adapters decide how
          // the Long is encoded.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetMobileUpgradeNotify{"
          + "__typename=" + __typename + ", "
          + "hasNewNotice=" + hasNewNotice + ", "
          + "newVersion=" + newVersion + ", "
          + "oldVersion=" + oldVersion + ", "
          + "upgradeType=" + upgradeType + ", "
          + "reminderInterval=" + reminderInterval + ", "
          + "title=" + title + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMobileUpgradeNotify) {
        GetMobileUpgradeNotify that = (GetMobileUpgradeNotify) o;
        // Compares all nine fields, the primitives with == and the rest with equals. None of those
        // equals calls can meet a null, because the constructor forbids nulls.
        return this.__typename.equals(that.__typename)
         && this.hasNewNotice == that.hasNewNotice
         && this.newVersion.equals(that.newVersion)
         && this.oldVersion.equals(that.oldVersion)
         && this.upgradeType.equals(that.upgradeType)
         && this.reminderInterval == that.reminderInterval
         && this.title.equals(that.title)
         && this.content.equals(that.content)
         && this.createdAt.equals(that.createdAt);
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes h.
        h ^= Boolean.valueOf(hasNewNotice).hashCode();
        h *= 1000003;
        h ^= newVersion.hashCode();
        h *= 1000003;
        h ^= oldVersion.hashCode();
        h *= 1000003;
        h ^= upgradeType.hashCode();
        h *= 1000003;
        // The int is XORed in directly. A reminderInterval of 0 leaves h at the value left by the
        // preceding multiply.
        h ^= reminderInterval;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetMobileUpgradeNotify> {
      @Override
      public GetMobileUpgradeNotify map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean hasNewNotice = reader.readBoolean($responseFields[1]);
        final String newVersion = reader.readString($responseFields[2]);
        final String oldVersion = reader.readString($responseFields[3]);
        final String upgradeTypeStr = reader.readString($responseFields[4]);
        final UpgradeType upgradeType;
        // A null raw string gives a null upgradeType, which the constructor below then rejects
        // through its null check.
        if (upgradeTypeStr != null) {
          upgradeType = UpgradeType.safeValueOf(upgradeTypeStr);
        } else {
          upgradeType = null;
        }
        final int reminderInterval = reader.readInt($responseFields[5]);
        final String title = reader.readString($responseFields[6]);
        final String content = reader.readString($responseFields[7]);
        // readCustomType returns Object. The cast needs the DATETIME adapter in use to produce a
        // Long, or it throws ClassCastException here.
        final Long createdAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        // The arguments must follow the constructor's parameter order. title and content are both
        // Strings, so swapping them would still compile but store each in the other's field.
        return new GetMobileUpgradeNotify(__typename, hasNewNotice, newVersion, oldVersion, upgradeType, reminderInterval, title, content, createdAt);
      }
    }
  }
}
