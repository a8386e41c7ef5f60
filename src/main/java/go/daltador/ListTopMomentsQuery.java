/*
 * Defines a GraphQL query that asks the server's listTopMoments field for a list of top-moment
 * records, given one required ListTopMomentsRequest input. A caller creates the query through the
 * constructor or Builder, which stores the input in Variables. composeRequestBody then passes the
 * operation id, the minified query text and those variables to OperationRequestBodyComposer. On
 * the way back, parse hands the JSON to SimpleOperationResponseParser, which drives Data.Mapper,
 * then ListTopMoments.Mapper, then TopMoment.Mapper, each reading its own $responseFields array by
 * index. The nested value classes are immutable, cache their toString and hashCode, and write
 * themselves back out through marshallers in the same field order.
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
import go.daltador.type.ListTopMomentsRequest;
import go.daltador.type.VideoType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ListTopMomentsQuery implements Query<ListTopMomentsQuery.Data, ListTopMomentsQuery.Data, ListTopMomentsQuery.Variables> {
  /**
   * Returned by operationId() and so handed to OperationRequestBodyComposer along with the rest of
   * the operation; it is kept as an opaque constant.
   */
  public static final String OPERATION_ID = "2ddfc7e76639974e1d25ebd08abf150d74371303f5f6ef56aa5e101d7e6364e5";
  
  /**
   * Minified once when the class loads, so every request carries the same text. The fields
   * selected under topMoments mirror TopMoment.$responseFields in name and order. A field added
   * here must also be added to that array, the constructor, the marshaller and the Mapper, or the
   * mapper ignores it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ListTopMoments($input: ListTopMomentsRequest!) {\n"
        + "  listTopMoments(input: $input) {\n"
        + "    __typename\n"
        + "    topMoments {\n"
        + "      __typename\n"
        + "      id\n"
        + "      permlink\n"
        + "      position\n"
        + "      username\n"
        + "      mixVideoType\n"
        + "      mixVideoTypeEnum\n"
        + "      createdAt\n"
        + "      title\n"
        + "      length\n"
        + "      thumbnailUrl\n"
        + "      ageRestriction\n"
        + "      viewCount\n"
        + "      playbackUrl\n"
        + "      categoryId\n"
        + "      CipId\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );
  
  /**
   * Gives the same name as the operation declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ListTopMoments";
    }
  };
  
  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final ListTopMomentsQuery.Variables variables;
  
  /**
   * Rejects a null input up front. Builder.build repeats the same check, so both ways of creating
   * the query fail with the same "input == null" message.
   */
  public ListTopMomentsQuery(ListTopMomentsRequest input) {
    Utils.checkNotNull(input, "input == null");
    this.variables = new ListTopMomentsQuery.Variables(input);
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
  public ListTopMomentsQuery.Variables variables() {
    return variables;
  }
  
  /**
   * Returns a new mapper on each call; it creates its nested ListTopMoments and TopMoment mappers
   * as its own fields.
   */
  @Override
  public ResponseFieldMapper<ListTopMomentsQuery.Data> responseFieldMapper() {
    return new ListTopMomentsQuery.Data.Mapper();
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * The other three parse overloads all funnel into this one. ByteString input is first written
   * into an okio Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT, which
   * the reader then uses for the createdAt DATETIME field.
   */
  @Override
  public Response<ListTopMomentsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @Override
  public Response<ListTopMomentsQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  @Override
  public Response<ListTopMomentsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public Response<ListTopMomentsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body includes the full
   * query text; the three-argument overload lets the caller choose both flags instead.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  @Override
  public ByteString composeRequestBody() {
    // Uses the same two flags as the adapter-taking overload, together with
    // ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @Override
  public ListTopMomentsQuery.Data wrapData(ListTopMomentsQuery.Data data) {
    // Data serves as both the parsed type and the wrapped result type, so no conversion is needed.
    return data;
  }
  
  /**
   * Collects the input before building. The input may be set to null or overwritten freely; only
   * build requires that it is present.
   */
  public static final class Builder {
    private ListTopMomentsRequest input;
    
    Builder() {
    }
    
    public Builder input(ListTopMomentsRequest input) {
      this.input = input;
      return this;
    }
    
    public ListTopMomentsQuery build() {
      // Checks input here as well as in the query constructor, so a builder whose input was never
      // set fails at build time.
      Utils.checkNotNull(input, "input == null");
      return new ListTopMomentsQuery(input);
    }
  }
  
  /**
   * Holds the single query variable both as a typed field and as the "input" entry of valueMap.
   * The two stay in step because both are assigned only in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps a stable key order. valueMap() returns only an unmodifiable view, so
     * callers cannot add or remove variables. transient leaves the map out of default Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    private final ListTopMomentsRequest input;
    
    Variables(ListTopMomentsRequest input) {
      this.input = input;
      this.valueMap.put("input", input);
    }
    
    public ListTopMomentsRequest input() {
      return input;
    }
    
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variable under the key "input" by delegating to the request object's own
      // marshaller. The query's constructor has already rejected a null input before creating
      // Variables.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }
  
  /**
   * Root of the response: the single listTopMoments object, which may not be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds "input" to a Variable named input, so the field's argument refers to
     * the query's variable rather than to a literal value. The false argument marks the field as
     * not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listTopMoments", "listTopMoments", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };
    
    /**
     * Must not be null; the constructor enforces this, and equals and hashCode dereference the
     * field without their own check.
     */
    final ListTopMoments listTopMoments;
    
    /**
     * Built on the first toString call and reused afterwards. All fields are final, so the cached
     * text stays accurate as long as the referenced objects do not change.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    /**
     * Set only after $hashCode has been written. Because both fields are volatile, a thread that
     * sees true also sees the stored hash. Two threads racing here may both compute the hash, but
     * they store the same value.
     */
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(ListTopMoments listTopMoments) {
      this.listTopMoments = Utils.checkNotNull(listTopMoments, "listTopMoments == null");
    }
    
    public ListTopMoments listTopMoments() {
      return this.listTopMoments;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object at index 0 with that object's own marshaller, mirroring how
          // Mapper reads it.
          writer.writeObject($responseFields[0], listTopMoments.marshaller());
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "listTopMoments=" + listTopMoments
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
        return this.listTopMoments.equals(that.listTopMoments);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Starts from 1, multiplies by 1000003, then XORs each field's hash. With a single field the
      // result is 1000003 ^ listTopMoments.hashCode(). Equal Data values get equal hashes because
      // equals compares that same field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= listTopMoments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ListTopMoments.Mapper listTopMomentsFieldMapper = new ListTopMoments.Mapper();
      
      @Override
      public Data map(ResponseReader reader) {
        // Reads field 0 as an object and lets the reused ListTopMoments mapper build it from the
        // nested reader. If the reader returns null, the Data constructor throws.
        final ListTopMoments listTopMoments = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListTopMoments>() {
          @Override
          public ListTopMoments read(ResponseReader reader) {
            return listTopMomentsFieldMapper.map(reader);
          }
        });
        return new Data(listTopMoments);
      }
    }
  }
  
  /**
   * Wraps the list. __typename is required, but topMoments may be null: its ResponseField is
   * marked optional (true) and the constructor does not check it.
   */
  public static class ListTopMoments {
    /**
     * Both the marshaller and the mapper use indexes 0 and 1, so the order of these entries must
     * not change on its own.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("topMoments", "topMoments", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    /**
     * May be null. equals and hashCode handle null explicitly, and toString prints it as "null".
     */
    final List<TopMoment> topMoments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public ListTopMoments(String __typename, List<TopMoment> topMoments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.topMoments = topMoments;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public List<TopMoment> topMoments() {
      return this.topMoments;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each element through its own marshaller. The unchecked cast relies on the items
          // passed back by writeList being this list of TopMoment values.
          writer.writeList($responseFields[1], topMoments, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (TopMoment $item : (List<TopMoment>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ListTopMoments{"
          + "__typename=" + __typename + ", "
          + "topMoments=" + topMoments
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListTopMoments) {
        ListTopMoments that = (ListTopMoments) o;
        // Two instances with null topMoments are equal when their __typename values match. A null
        // list and an empty list compare unequal.
        return this.__typename.equals(that.__typename)
         && ((this.topMoments == null) ? (that.topMoments == null) : this.topMoments.equals(that.topMoments));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Uses the same mixing as Data, with a null list contributing 0. For example, a null list
      // gives ((1000003 ^ __typename.hashCode()) * 1000003) ^ 0. The multiplications overflow and
      // wrap around, as Java int arithmetic does.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (topMoments == null) ? 0 : topMoments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<ListTopMoments> {
      final TopMoment.Mapper topMomentFieldMapper = new TopMoment.Mapper();
      
      @Override
      public ListTopMoments map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads field 1 item by item, mapping each item as a nested object with the reused
        // TopMoment mapper. Whatever list the reader returns, null included, goes straight into
        // the constructor.
        final List<TopMoment> topMoments = reader.readList($responseFields[1], new ResponseReader.ListReader<TopMoment>() {
          @Override
          public TopMoment read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TopMoment>() {
              @Override
              public TopMoment read(ResponseReader reader) {
                return topMomentFieldMapper.map(reader);
              }
            });
          }
        });
        return new ListTopMoments(__typename, topMoments);
      }
    }
  }
  
  /**
   * One moment record with sixteen fields. The constructor checks each of the ten reference fields
   * for null, while the int and boolean fields cannot be null by type.
   */
  public static class TopMoment {
    /**
     * The marshaller and the Mapper address these entries by index 0 to 15, and both cast index 7
     * to CustomTypeField. Reordering or inserting entries without updating both breaks reads and
     * writes or causes a ClassCastException. Each entry is marked non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("permlink", "permlink", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("position", "position", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mixVideoType", "mixVideoType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mixVideoTypeEnum", "mixVideoTypeEnum", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("length", "length", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("ageRestriction", "ageRestriction", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("viewCount", "viewCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("playbackUrl", "playbackUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("categoryId", "categoryId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("CipId", "CipId", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final int id;
    
    final String permlink;
    
    final int position;
    
    final String username;
    
    final String mixVideoType;
    
    /**
     * Built in the Mapper from the string read at index 6 through VideoType.safeValueOf.
     * mixVideoType at index 5 is a separate field kept as plain text.
     */
    final VideoType mixVideoTypeEnum;
    
    /**
     * Holds the DATETIME custom scalar as a Long. The Mapper casts whatever the custom-type
     * adapter produces, so an adapter returning another type fails with a ClassCastException
     * there.
     */
    final Long createdAt;
    
    final String title;
    
    final int length;
    
    final String thumbnailUrl;
    
    final boolean ageRestriction;
    
    final int viewCount;
    
    final String playbackUrl;
    
    final int categoryId;
    
    final String CipId;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * The parameters follow the $responseFields order, so the Mapper's positional call can be
     * checked against the field list one by one.
     */
    public TopMoment(String __typename, int id, String permlink, int position,
        String username, String mixVideoType, VideoType mixVideoTypeEnum,
        Long createdAt, String title, int length, String thumbnailUrl,
        boolean ageRestriction, int viewCount, String playbackUrl, int categoryId,
        String CipId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.permlink = Utils.checkNotNull(permlink, "permlink == null");
      this.position = position;
      this.username = Utils.checkNotNull(username, "username == null");
      this.mixVideoType = Utils.checkNotNull(mixVideoType, "mixVideoType == null");
      this.mixVideoTypeEnum = Utils.checkNotNull(mixVideoTypeEnum, "mixVideoTypeEnum == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.length = length;
      this.thumbnailUrl = Utils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
      this.ageRestriction = ageRestriction;
      this.viewCount = viewCount;
      this.playbackUrl = Utils.checkNotNull(playbackUrl, "playbackUrl == null");
      this.categoryId = categoryId;
      this.CipId = Utils.checkNotNull(CipId, "CipId == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public int id() {
      return this.id;
    }
    
    public String permlink() {
      return this.permlink;
    }
    
    public int position() {
      return this.position;
    }
    
    public String username() {
      return this.username;
    }
    
    public String mixVideoType() {
      return this.mixVideoType;
    }
    
    public VideoType mixVideoTypeEnum() {
      return this.mixVideoTypeEnum;
    }
    
    public Long createdAt() {
      return this.createdAt;
    }
    
    public String title() {
      return this.title;
    }
    
    public int length() {
      return this.length;
    }
    
    public String thumbnailUrl() {
      return this.thumbnailUrl;
    }
    
    public boolean ageRestriction() {
      return this.ageRestriction;
    }
    
    public int viewCount() {
      return this.viewCount;
    }
    
    public String playbackUrl() {
      return this.playbackUrl;
    }
    
    public int categoryId() {
      return this.categoryId;
    }
    
    public String CipId() {
      return this.CipId;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], permlink);
          writer.writeInt($responseFields[3], position);
          writer.writeString($responseFields[4], username);
          writer.writeString($responseFields[5], mixVideoType);
          // Writes the enum back as its raw string, the same form the Mapper reads at index 6.
          writer.writeString($responseFields[6], mixVideoTypeEnum.rawValue());
          // The cast holds only because index 7 was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], createdAt);
          writer.writeString($responseFields[8], title);
          writer.writeInt($responseFields[9], length);
          writer.writeString($responseFields[10], thumbnailUrl);
          writer.writeBoolean($responseFields[11], ageRestriction);
          writer.writeInt($responseFields[12], viewCount);
          writer.writeString($responseFields[13], playbackUrl);
          writer.writeInt($responseFields[14], categoryId);
          writer.writeString($responseFields[15], CipId);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TopMoment{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "permlink=" + permlink + ", "
          + "position=" + position + ", "
          + "username=" + username + ", "
          + "mixVideoType=" + mixVideoType + ", "
          + "mixVideoTypeEnum=" + mixVideoTypeEnum + ", "
          + "createdAt=" + createdAt + ", "
          + "title=" + title + ", "
          + "length=" + length + ", "
          + "thumbnailUrl=" + thumbnailUrl + ", "
          + "ageRestriction=" + ageRestriction + ", "
          + "viewCount=" + viewCount + ", "
          + "playbackUrl=" + playbackUrl + ", "
          + "categoryId=" + categoryId + ", "
          + "CipId=" + CipId
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TopMoment) {
        TopMoment that = (TopMoment) o;
        // Compares all sixteen fields. The reference fields use equals without null checks, which
        // works because the constructor rejects null for each of them.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.permlink.equals(that.permlink)
         && this.position == that.position
         && this.username.equals(that.username)
         && this.mixVideoType.equals(that.mixVideoType)
         && this.mixVideoTypeEnum.equals(that.mixVideoTypeEnum)
         && this.createdAt.equals(that.createdAt)
         && this.title.equals(that.title)
         && this.length == that.length
         && this.thumbnailUrl.equals(that.thumbnailUrl)
         && this.ageRestriction == that.ageRestriction
         && this.viewCount == that.viewCount
         && this.playbackUrl.equals(that.playbackUrl)
         && this.categoryId == that.categoryId
         && this.CipId.equals(that.CipId);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Applies the same multiply-and-XOR scheme over all sixteen fields in declaration order.
      // Ints are XOR-ed in directly, and the boolean through Boolean.hashCode, which is 1231 for
      // true and 1237 for false. For example, ageRestriction = true turns the running h into (h *
      // 1000003) ^ 1231.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= permlink.hashCode();
        h *= 1000003;
        h ^= position;
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= mixVideoType.hashCode();
        h *= 1000003;
        h ^= mixVideoTypeEnum.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= length;
        h *= 1000003;
        h ^= thumbnailUrl.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(ageRestriction).hashCode();
        h *= 1000003;
        h ^= viewCount;
        h *= 1000003;
        h ^= playbackUrl.hashCode();
        h *= 1000003;
        h ^= categoryId;
        h *= 1000003;
        h ^= CipId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<TopMoment> {
      @Override
      public TopMoment map(ResponseReader reader) {
        // Reads each field by its index into locals, then builds the record in one constructor
        // call. A required string that comes back null makes the constructor throw with a message
        // naming that field.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String permlink = reader.readString($responseFields[2]);
        final int position = reader.readInt($responseFields[3]);
        final String username = reader.readString($responseFields[4]);
        final String mixVideoType = reader.readString($responseFields[5]);
        // Kept as a string until the constructor call. A non-null value goes through
        // VideoType.safeValueOf; a null one is passed on as null and rejected by the constructor's
        // check.
        final String mixVideoTypeEnum = reader.readString($responseFields[6]);
        // The cast to Long assumes that the adapter registered for CustomType.DATETIME yields a
        // Long.
        final Long createdAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        final String title = reader.readString($responseFields[8]);
        final int length = reader.readInt($responseFields[9]);
        final String thumbnailUrl = reader.readString($responseFields[10]);
        // Stored in a primitive local, like the int fields, so the constructor has nothing to
        // null-check for these values.
        final boolean ageRestriction = reader.readBoolean($responseFields[11]);
        final int viewCount = reader.readInt($responseFields[12]);
        final String playbackUrl = reader.readString($responseFields[13]);
        final int categoryId = reader.readInt($responseFields[14]);
        final String CipId = reader.readString($responseFields[15]);
        return new TopMoment(__typename, id, permlink, position, username, mixVideoType, mixVideoTypeEnum != null ? VideoType.safeValueOf(mixVideoTypeEnum) : null, createdAt, title, length, thumbnailUrl, ageRestriction, viewCount, playbackUrl, categoryId, CipId);
      }
    }
  }
}
