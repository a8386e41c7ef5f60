/*
 * Describes one GraphQL mutation for Apollo's Java runtime: it sends four variables and reads back
 * three result objects. The outer class holds the minified document, a fixed operation id and
 * name, and an immutable Variables, whose three strings are checked for null by the constructor or
 * Builder. OperationRequestBodyComposer builds the request body from this object.
 * SimpleOperationResponseParser parses the reply through the mapper from responseFieldMapper(),
 * and Data.Mapper reads each top-level field in turn with its own nested Mapper. Each result
 * object carries __typename and a Success flag, can write itself out through a marshaller, and
 * caches its toString and hashCode.
 */
package go.daltador;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

/**
 * Data serves as both the parsed data type and the wrapped type, which is why wrapData returns its
 * argument unchanged. One instance holds one fixed set of variables, so other values need a new
 * instance.
 */
public final class UpdateReplayDetailMutation implements Mutation<UpdateReplayDetailMutation.Data, UpdateReplayDetailMutation.Data, UpdateReplayDetailMutation.Variables> {
  /**
   * Constant returned by operationId(); nothing here derives it from QUERY_DOCUMENT, so editing
   * the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "921dda5140e0fbc7d53824d8990d79076276ccfc564124b79e3dcc0623aee1f7";

  /**
   * Minified once when the class loads. All three top-level selections take $permlink. Their
   * names, including the differing case of the first letter, must match the names in
   * Data.$responseFields, or the mapper will not find them in the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateReplayDetail($permlink: String!, $thumbnailUrl: String!, $title: String!, $categoryId: Int!) {\n"
        + "  updatePastbroadcastThumbnaiUrl(permlink: $permlink, thumbnailUrl: $thumbnailUrl) {\n"
        + "    __typename\n"
        + "    Success\n"
        + "  }\n"
        + "  UpdatePostTitle(permlink: $permlink, title: $title) {\n"
        + "    __typename\n"
        + "    Success\n"
        + "  }\n"
        + "  UpdatePastbroadcastCategory(categoryId:$categoryId, permlink: $permlink) {\n"
        + "    __typename\n"
        + "    Success\n"
        + "  }\n"
        + "}"
    );

  /**
   * Its name() matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateReplayDetail";
    }
  };

  /**
   * Built once in the constructor and returned by variables(); its values feed the request body
   * and are the targets of the argument maps in Data.$responseFields.
   */
  private final UpdateReplayDetailMutation.Variables variables;

  /**
   * The three strings are checked before Variables is built, so a null fails here with the given
   * message rather than later; categoryId is a primitive and needs no check.
   */
  public UpdateReplayDetailMutation(@NotNull String permlink, @NotNull String thumbnailUrl,
      @NotNull String title, int categoryId) {
    Utils.checkNotNull(permlink, "permlink == null");
    Utils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
    Utils.checkNotNull(title, "title == null");
    variables = new UpdateReplayDetailMutation.Variables(permlink, thumbnailUrl, title, categoryId);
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
  public UpdateReplayDetailMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call; that mapper creates its three child mappers when it
   * is constructed.
   */
  @Override
  public ResponseFieldMapper<UpdateReplayDetailMutation.Data> responseFieldMapper() {
    return new UpdateReplayDetailMutation.Data.Mapper();
  }

  /**
   * Entry point for the Builder, whose constructor is package-private.
   */
  public static UpdateReplayDetailMutation.Builder builder() {
    return new UpdateReplayDetailMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateReplayDetailMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the JSON and hands the data object to the
    // mapper from responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateReplayDetailMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateReplayDetailMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters; this operation has only String, Int and Boolean values.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateReplayDetailMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Sends false and true for the two flags, the same pair the no-argument overload uses; only
    // the three-argument overload lets the caller choose them.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean withPostOperationJsonElements,
      boolean withPostExtensionsJsonElements, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        withPostOperationJsonElements,
        withPostExtensionsJsonElements,
        scalarTypeAdapters
    );
  }

  @Override
  public UpdateReplayDetailMutation.Data wrapData(UpdateReplayDetailMutation.Data data) {
    // Identity, because the raw and wrapped data types are both Data.
    return data;
  }

  /**
   * Unset string fields stay null and make build() fail; categoryId is never checked and stays 0
   * if categoryId(int) is not called.
   */
  public static final class Builder {
    private String permlink;

    private String thumbnailUrl;

    private String title;

    private int categoryId;

    Builder() {
    }

    /**
     * No null check happens here; a null passed in is caught only by build().
     */
    public Builder permlink(@NotNull String permlink) {
      this.permlink = permlink;
      return this;
    }

    public Builder thumbnailUrl(@NotNull String thumbnailUrl) {
      this.thumbnailUrl = thumbnailUrl;
      return this;
    }

    public Builder title(@NotNull String title) {
      this.title = title;
      return this;
    }

    public Builder categoryId(int categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    /**
     * The same three checks run again in the constructor with the same messages, so either path
     * rejects a null the same way.
     */
    public UpdateReplayDetailMutation build() {
      Utils.checkNotNull(permlink, "permlink == null");
      Utils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
      Utils.checkNotNull(title, "title == null");
      return new UpdateReplayDetailMutation(permlink, thumbnailUrl, title, categoryId);
    }
  }

  /**
   * Holds the four values twice: as typed final fields for the accessors and the marshaller, and
   * in valueMap for callers that read variables by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order set in the constructor; being transient, it is left
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String permlink;

    private final @NotNull String thumbnailUrl;

    private final @NotNull String title;

    private final int categoryId;

    Variables(@NotNull String permlink, @NotNull String thumbnailUrl, @NotNull String title,
        int categoryId) {
      this.permlink = permlink;
      this.thumbnailUrl = thumbnailUrl;
      this.title = title;
      this.categoryId = categoryId;
      // The insertion order here is the iteration order of valueMap(): permlink, thumbnailUrl,
      // title, categoryId. categoryId is stored boxed as an Integer.
      this.valueMap.put("permlink", permlink);
      this.valueMap.put("thumbnailUrl", thumbnailUrl);
      this.valueMap.put("title", title);
      this.valueMap.put("categoryId", categoryId);
    }

    public @NotNull String permlink() {
      return permlink;
    }

    public @NotNull String thumbnailUrl() {
      return thumbnailUrl;
    }

    public @NotNull String title() {
      return title;
    }

    public int categoryId() {
      return categoryId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes from the fields, not from valueMap, in the same four-name order; each name must
      // match a $variable in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("permlink", permlink);
          writer.writeString("thumbnailUrl", thumbnailUrl);
          writer.writeString("title", title);
          writer.writeInt("categoryId", categoryId);
        }
      };
    }
  }

  /**
   * One of three result objects held by Data; the other two have the same shape and the same
   * members.
   */
  public static class UpdatePastbroadcastThumbnaiUrl {
    /**
     * Position matters: index 0 is __typename and index 1 is Success, and both the marshaller and
     * the Mapper address them by index. The false argument marks each field as not optional, and
     * neither field takes arguments or conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("Success", "Success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean Success;

    /**
     * Rejects a null __typename; Success is a primitive, so this type cannot hold an absent
     * Success value.
     */
    public UpdatePastbroadcastThumbnaiUrl(@NotNull String __typename, boolean Success) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Success = Success;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean Success() {
      return this.Success;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes the two fields in $responseFields order, the same order in which Mapper reads them.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], Success);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached; if two threads race, both build equal strings and
      // either may be kept.
      if ($toString == null) {
        $toString = "UpdatePastbroadcastThumbnaiUrl{"
          + "__typename=" + __typename + ", "
          + "Success=" + Success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any instance of this type, subclasses included, compares by __typename and Success.
      if (o instanceof UpdatePastbroadcastThumbnaiUrl) {
        UpdatePastbroadcastThumbnaiUrl that = (UpdatePastbroadcastThumbnaiUrl) o;
        return this.__typename.equals(that.__typename)
         && this.Success == that.Success;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached. Example: h starts at 1 and becomes 1000003. It is XORed with
      // the __typename hash, then multiplied by 1000003 again, with int overflow wrapping. Finally
      // it is XORed with 1231 for true or 1237 for false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(Success).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * These caches are transient, so they are not serialized, and volatile, so a value written by
     * one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 cannot be told apart from the field's
     * unset default.
     */
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdatePastbroadcastThumbnaiUrl> {
      @Override
      public UpdatePastbroadcastThumbnaiUrl map(ResponseReader reader) {
        // Reads in $responseFields order and passes the results to the constructor, which fails if
        // __typename came back null.
        final String __typename = reader.readString($responseFields[0]);
        final boolean Success = reader.readBoolean($responseFields[1]);
        return new UpdatePastbroadcastThumbnaiUrl(__typename, Success);
      }
    }
  }

  /**
   * Same shape as UpdatePastbroadcastThumbnaiUrl, filled from the UpdatePostTitle selection of the
   * response.
   */
  public static class UpdatePostTitle {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("Success", "Success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean Success;

    /**
     * Applies the same null rule to __typename; Success cannot be absent.
     */
    public UpdatePostTitle(@NotNull String __typename, boolean Success) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Success = Success;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean Success() {
      return this.Success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], Success);
        }
      };
    }

    @Override
    public String toString() {
      // Lazily cached like the other result types' strings; the type name in the text tells the
      // three result types apart when logged.
      if ($toString == null) {
        $toString = "UpdatePostTitle{"
          + "__typename=" + __typename + ", "
          + "Success=" + Success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatePostTitle) {
        UpdatePostTitle that = (UpdatePostTitle) o;
        return this.__typename.equals(that.__typename)
         && this.Success == that.Success;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same hash steps as the other result types, so two result objects of different
      // types with equal values get equal hash codes; equals still tells them apart by type.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(Success).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdatePostTitle> {
      @Override
      public UpdatePostTitle map(ResponseReader reader) {
        // Reads __typename then Success, indexing into this class's own $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final boolean Success = reader.readBoolean($responseFields[1]);
        return new UpdatePostTitle(__typename, Success);
      }
    }
  }

  /**
   * Third result object, filled from the UpdatePastbroadcastCategory selection of the response.
   */
  public static class UpdatePastbroadcastCategory {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("Success", "Success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean Success;

    /**
     * The same null rule for __typename as in the other two result types.
     */
    public UpdatePastbroadcastCategory(@NotNull String __typename, boolean Success) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Success = Success;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean Success() {
      return this.Success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], Success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatePastbroadcastCategory{"
          + "__typename=" + __typename + ", "
          + "Success=" + Success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares only against this exact result type, so equal values in another result type do
      // not count.
      if (o instanceof UpdatePastbroadcastCategory) {
        UpdatePastbroadcastCategory that = (UpdatePastbroadcastCategory) o;
        return this.__typename.equals(that.__typename)
         && this.Success == that.Success;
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
        h ^= Boolean.valueOf(Success).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdatePastbroadcastCategory> {
      @Override
      public UpdatePastbroadcastCategory map(ResponseReader reader) {
        // The fields are read by index, so reordering $responseFields without updating these
        // indexes would swap the reads.
        final String __typename = reader.readString($responseFields[0]);
        final boolean Success = reader.readBoolean($responseFields[1]);
        return new UpdatePastbroadcastCategory(__typename, Success);
      }
    }
  }

  /**
   * Root of the response: one object per top-level selection in QUERY_DOCUMENT, none of which may
   * be null.
   */
  public static class Data implements Operation.Data  {
    /**
     * Each forObject entry gives the response name, the field name, an argument map, and false for
     * not optional. Each argument value is a two-entry map with kind Variable and a variable name.
     * The argument is therefore looked up by name among the operation's variables rather than
     * given inline, and these names must match the keys put into valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updatePastbroadcastThumbnaiUrl", "updatePastbroadcastThumbnaiUrl", new UnmodifiableMapBuilder<String, Object>(2)
        .put("permlink", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "permlink")
        .build())
        .put("thumbnailUrl", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "thumbnailUrl")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("UpdatePostTitle", "UpdatePostTitle", new UnmodifiableMapBuilder<String, Object>(2)
        .put("permlink", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "permlink")
        .build())
        .put("title", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "title")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("UpdatePastbroadcastCategory", "UpdatePastbroadcastCategory", new UnmodifiableMapBuilder<String, Object>(2)
        .put("categoryId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "categoryId")
        .build())
        .put("permlink", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "permlink")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdatePastbroadcastThumbnaiUrl updatePastbroadcastThumbnaiUrl;

    final UpdatePostTitle UpdatePostTitle;

    final UpdatePastbroadcastCategory UpdatePastbroadcastCategory;

    /**
     * Rejects null for each of the three objects, so a response lacking any of them cannot become
     * a Data.
     */
    public Data(
        UpdatePastbroadcastThumbnaiUrl updatePastbroadcastThumbnaiUrl, UpdatePostTitle UpdatePostTitle,
        UpdatePastbroadcastCategory UpdatePastbroadcastCategory) {
      this.updatePastbroadcastThumbnaiUrl = Utils.checkNotNull(updatePastbroadcastThumbnaiUrl, "updatePastbroadcastThumbnaiUrl == null");
      this.UpdatePostTitle = Utils.checkNotNull(UpdatePostTitle, "UpdatePostTitle == null");
      this.UpdatePastbroadcastCategory = Utils.checkNotNull(UpdatePastbroadcastCategory, "UpdatePastbroadcastCategory == null");
    }

    public @NotNull UpdatePastbroadcastThumbnaiUrl updatePastbroadcastThumbnaiUrl() {
      return this.updatePastbroadcastThumbnaiUrl;
    }

    public @NotNull UpdatePostTitle UpdatePostTitle() {
      return this.UpdatePostTitle;
    }

    public @NotNull UpdatePastbroadcastCategory UpdatePastbroadcastCategory() {
      return this.UpdatePastbroadcastCategory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each nested object through its own marshaller, in $responseFields order.
          writer.writeObject($responseFields[0], updatePastbroadcastThumbnaiUrl.marshaller());
          writer.writeObject($responseFields[1], UpdatePostTitle.marshaller());
          writer.writeObject($responseFields[2], UpdatePastbroadcastCategory.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built once; it embeds each nested object's own cached toString.
      if ($toString == null) {
        $toString = "Data{"
          + "updatePastbroadcastThumbnaiUrl=" + updatePastbroadcastThumbnaiUrl + ", "
          + "UpdatePostTitle=" + UpdatePostTitle + ", "
          + "UpdatePastbroadcastCategory=" + UpdatePastbroadcastCategory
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
        // Delegates to each nested type's equals; the constructor guarantees the fields are
        // non-null, so no null checks are needed.
        return this.updatePastbroadcastThumbnaiUrl.equals(that.updatePastbroadcastThumbnaiUrl)
         && this.UpdatePostTitle.equals(that.UpdatePostTitle)
         && this.UpdatePastbroadcastCategory.equals(that.UpdatePastbroadcastCategory);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Chains the three nested hash codes with the same multiply-and-XOR steps the result types
      // use, caching the result the same way.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= updatePastbroadcastThumbnaiUrl.hashCode();
        h *= 1000003;
        h ^= UpdatePostTitle.hashCode();
        h *= 1000003;
        h ^= UpdatePastbroadcastCategory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The child mappers are created along with this Mapper and reused on every map call; they keep
     * no state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdatePastbroadcastThumbnaiUrl.Mapper updatePastbroadcastThumbnaiUrlFieldMapper = new UpdatePastbroadcastThumbnaiUrl.Mapper();

      final UpdatePostTitle.Mapper updatePostTitleFieldMapper = new UpdatePostTitle.Mapper();

      final UpdatePastbroadcastCategory.Mapper updatePastbroadcastCategoryFieldMapper = new UpdatePastbroadcastCategory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the ObjectReader a reader for the nested object, and the ObjectReader
        // hands it to the matching child mapper.
        final UpdatePastbroadcastThumbnaiUrl updatePastbroadcastThumbnaiUrl = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdatePastbroadcastThumbnaiUrl>() {
          @Override
          public UpdatePastbroadcastThumbnaiUrl read(ResponseReader reader) {
            return updatePastbroadcastThumbnaiUrlFieldMapper.map(reader);
          }
        });
        final UpdatePostTitle UpdatePostTitle = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatePostTitle>() {
          @Override
          public UpdatePostTitle read(ResponseReader reader) {
            return updatePostTitleFieldMapper.map(reader);
          }
        });
        final UpdatePastbroadcastCategory UpdatePastbroadcastCategory = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<UpdatePastbroadcastCategory>() {
          @Override
          public UpdatePastbroadcastCategory read(ResponseReader reader) {
            return updatePastbroadcastCategoryFieldMapper.map(reader);
          }
        });
        // Fails in the constructor if any nested object came back null.
        return new Data(updatePastbroadcastThumbnaiUrl, UpdatePostTitle, UpdatePastbroadcastCategory);
      }
    }
  }
}
