/*
 * Defines a GraphQL query with no variables that fetches the `listBadgeResource` list, where each
 * item has the string fields `__typename`, `description`, `url` and `name`.
 * `ListBadgeResourceQuery` supplies the query text, an operation id and a name, and turns itself
 * into a request body. Parsing a response goes through `Data.Mapper`, which reads the list and
 * hands each item to `ListBadgeResource.Mapper`. The `marshaller` methods go the other way: `Data`
 * writes its list and asks each item to write its own four fields. Both value classes are
 * immutable and cache their `toString` and `hashCode` results after the first call.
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
import java.util.List;

import javax.annotation.Nonnull;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The same `Data` type serves both as the parsed result and as the wrapped result, so `wrapData`
 * only has to return its argument.
 */
@SuppressWarnings({"unused", "Convert2Diamond"})
public final class ListBadgeResourceQuery implements Query<ListBadgeResourceQuery.Data, ListBadgeResourceQuery.Data, Operation.Variables> {

  // Returned from `operationId()` and passed, with this query, to the request body composer.
  public static final String OPERATION_ID = "e092b808e3411246807f5534c60e2ec98605a938637b1f5ddc14220364497c9b";

  // The query text is reduced once, when the class loads, and reused by every instance through
  // `queryDocument()`.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ListBadgeResource {\n"
        + "  listBadgeResource {\n"
        + "    __typename\n"
        + "    description\n"
        + "    url\n"
        + "    name\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ListBadgeResource";
    }
  };

  // The query takes no arguments, so every instance shares the empty variables constant.
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Nonnull @Override public String operationId() {
    return OPERATION_ID;
  }

  @Nonnull @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Nonnull @Override public Operation.Variables variables() {
    return variables;
  }

  // A new mapper is created on each call; it holds only the item mapper and no parse state.
  @Nonnull @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Nonnull public static Builder builder() {
    return new Builder();
  }

  @Nonnull @Override public OperationName name() {
    return OPERATION_NAME;
  }

  // The other three `parse` overloads all end here, so the parsing rules live in one place.
  @Nonnull @Override public Response<Data> parse(@Nonnull BufferedSource source,
      @Nonnull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Nonnull @Override public Response<Data> parse(@Nonnull ByteString byteString,
      @Nonnull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh `Buffer` so the `BufferedSource` overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Nonnull @Override public Response<Data> parse(@Nonnull BufferedSource source) throws IOException {
    // Without an explicit adapter set, the default scalar adapters are used, which is enough
    // because every field here is a plain string.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Nonnull @Override public Response<Data> parse(@Nonnull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Nonnull @Override public ByteString composeRequestBody(@Nonnull ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags match the parameters of the three-argument overload, so auto-persisting is off
    // and the query document is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Nonnull @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Nonnull @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @Nonnull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  // The constructor is package-private, so code outside this package gets a builder only through
  // `builder()`. The builder has no options and each `build()` call returns a new query.
  public static final class Builder {
    Builder() {
    }

    @Nonnull public ListBadgeResourceQuery build() {
      return new ListBadgeResourceQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry marks `listBadgeResource` as a list that may not be null, and the mapper
     * and marshaller both look it up by index 0.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forList("listBadgeResource", "listBadgeResource", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final List<ListBadgeResource> listBadgeResource;

    /**
     * The cache is filled on the first `toString()` call and never cleared, because the field
     * behind it is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after `$hashCode`, so a thread that sees `true` also sees the stored hash through
     * the volatile ordering. Two threads that race simply compute the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nonnull List<ListBadgeResource> listBadgeResource) {
      this.listBadgeResource = Utils.checkNotNull(listBadgeResource, "listBadgeResource == null");
    }

    @Nonnull public List<ListBadgeResource> listBadgeResource() {
      return this.listBadgeResource;
    }

    @Nonnull public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item is written as a nested object through its own marshaller, which mirrors how
          // `Mapper.map` reads them.
          writer.writeList($responseFields[0], listBadgeResource, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ListBadgeResource) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "listBadgeResource=" + listBadgeResource
          + "}";
      }
      return $toString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.listBadgeResource.equals(that.listBadgeResource);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1000003 and XOR-ing in the list hash gives, for an empty list (whose hash
        // is 1), 1000003 ^ 1 = 1000002.
        int h = 1000003;
        h ^= listBadgeResource.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One item mapper is created per `Data.Mapper` and reused for every element of the list.
       */
      final ListBadgeResource.Mapper listBadgeResourceFieldMapper = new ListBadgeResource.Mapper();

      @Nonnull @Override public Data map(ResponseReader reader) {
        // The list reader calls the inner reader once per element, and each element is read as an
        // object by the shared item mapper.
        final List<ListBadgeResource> listBadgeResource = reader.readList($responseFields[0], new ResponseReader.ListReader<ListBadgeResource>() {
          @Nonnull @Override public ListBadgeResource read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ListBadgeResource>() {
              @Nonnull @Override public ListBadgeResource read(ResponseReader reader) {
                return listBadgeResourceFieldMapper.map(reader);
              }
            });
          }
        });
        // If the reader gives back null for the list, the constructor's null check rejects it
        // instead of building a `Data` without it.
        return new Data(listBadgeResource);
      }
    }
  }

  public static class ListBadgeResource {
    /**
     * Index order here (0 `__typename`, 1 `description`, 2 `url`, 3 `name`) must match the reads
     * in `Mapper.map` and the writes in `marshaller()`.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nonnull final String description;

    @Nonnull final String url;

    @Nonnull final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is required, so the constructor checks each one for null in turn and stops at
     * the first that is null.
     */
    public ListBadgeResource(@Nonnull String __typename, @Nonnull String description, @Nonnull String url,
        @Nonnull String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @Nonnull public String __typename() {
      return this.__typename;
    }

    @Nonnull public String description() {
      return this.description;
    }

    @Nonnull public String url() {
      return this.url;
    }

    @Nonnull public String name() {
      return this.name;
    }

    @Nonnull public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
          writer.writeString($responseFields[2], url);
          writer.writeString($responseFields[3], name);
        }
      };
    }

    /**
     * All four fields are final, so the string built on the first call stays valid for later
     * calls.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "ListBadgeResource{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "url=" + url + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    /**
     * Two items are equal only when all four strings are equal, including `__typename`.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListBadgeResource) {
        ListBadgeResource that = (ListBadgeResource) o;
        return this.__typename.equals(that.__typename)
         && this.description.equals(that.description)
         && this.url.equals(that.url)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is XOR-ed in and then multiplied by 1000003 before the next one, so the same
        // strings in different fields give different hashes. Because of this, the field order is
        // part of the result.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so one instance can be reused for many list elements.
     */
    public static final class Mapper implements ResponseFieldMapper<ListBadgeResource> {
      @Nonnull @Override public ListBadgeResource map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        // A null string from the reader for any field is rejected here by the constructor checks.
        return new ListBadgeResource(__typename, description, url, name);
      }
    }
  }
}
