/*
 * Models one fixed GraphQL query for up to five carousel entries. The query takes no variables,
 * and it maps the JSON response into immutable value objects. Parsing runs from Data.Mapper
 * through Carousel.Mapper to Item.Mapper. Item.Mapper picks AsLivestream, AsPoster or the fallback
 * AsCarouselItem from the entry's type. Each value class's marshaller walks the same field arrays
 * in reverse to write the data back out. The query text, the argument map in Data.$responseFields
 * and each ResponseField array must name the same fields, because readers and writers look values
 * up through those arrays, not through the query string.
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.fragment.StreamListFragment;
import go.daltador.type.CarouselType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state except the empty variables, so any two instances build the same request and parse
 * the same way.
 */
public final class CarouselQuery implements Query<CarouselQuery.Data, CarouselQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId() and handed to the request-body composer together with this
   * query object.
   */
  public static final String OPERATION_ID = "bbc1259f5d327ffd17757e4e2a5607a144d5de3dadb66f171327adc4ece64fbe";

  /**
   * Minified once at class load. StreamListFragment and UserFragment are appended because the
   * carousel selection spreads the first, and the first spreads the second. The count argument of
   * 5 here must agree with the argument map declared in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query CarouselQuery {\n"
      + "  carousels(count: 5) {\n"
      + "    __typename\n"
      + "    type\n"
      + "    item {\n"
      + "      __typename\n"
      + "      ... on Livestream {\n"
      + "        ...StreamListFragment\n"
      + "      }\n"
      + "      ... on Poster {\n"
      + "        mobileThumbnailURL\n"
      + "        redirectLink\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment StreamListFragment on Livestream {\n"
      + "  __typename\n"
      + "  thumbnailUrl\n"
      + "  title\n"
      + "  watchingCount\n"
      + "  totalReward\n"
      + "  category {\n"
      + "    __typename\n"
      + "    title\n"
      + "    id\n"
      + "    parent {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "  tags\n"
      + "  creator {\n"
      + "    __typename\n"
      + "    ...UserFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment UserFragment on User {\n"
      + "  __typename\n"
      + "  username\n"
      + "  displayname\n"
      + "  avatar\n"
      + "  partnerStatus\n"
      + "  role\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @NotNull @Override public String name() {
      return "CarouselQuery";
    }
  };

  /**
   * The query declares no variables, so the shared empty instance is used and variables() returns
   * it on every call.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @NotNull @Override public String operationId() {
    return OPERATION_ID;
  }

  @NotNull @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @NotNull @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a new Data.Mapper. That in turn builds Carousel.Mapper, Item.Mapper and the
   * three subtype mappers, so no mapper state is shared between calls.
   */
  @NotNull @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Identity, because Data fills both the raw-data and the wrapped-data slots of the Query type
   * parameters.
   */
  @NotNull @Override public Data wrapData(@NotNull Data data) {
    return data;
  }

  @NotNull @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other parse overloads all end here, passing either the caller's adapters or
   * ScalarTypeAdapters.DEFAULT.
   */
  @NotNull @Override public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull @Override public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull @Override public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull @Override public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull @Override public ByteString composeRequestBody(
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries = false and withQueryDocument = true, matching the flag order of
    // the three-argument overload below, so the full query text is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull @Override public ByteString composeRequestBody() {
    // Same flags as the single-argument overload, with the default scalar adapters filled in.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  @NotNull @Override public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether the body is built for persisted queries and whether it
    // carries the query text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The constructor is package-private, so code elsewhere obtains a Builder through
   * CarouselQuery.builder(); build() takes no inputs because the query has no variables.
   */
  public static final class Builder {
    Builder() {
    }

    public CarouselQuery build() {
      return new CarouselQuery();
    }
  }

  /**
   * Common view over the three concrete shapes an item can take. Callers test the runtime class,
   * or __typename(), to reach the subtype fields.
   */
  public interface Item {
    @NotNull String __typename();

    @NotNull ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Item> {
      final AsLivestream.Mapper asLivestreamFieldMapper = new AsLivestream.Mapper();

      final AsPoster.Mapper asPosterFieldMapper = new AsPoster.Mapper();

      final AsCarouselItem.Mapper asCarouselItemFieldMapper = new AsCarouselItem.Mapper();

      /**
       * Both entries read __typename, but each carries a type condition. The first applies to
       * Livestream objects and the second to Poster objects.
       */
      static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
ResponseField.Condition.typeCondition(new String[]{"Livestream"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
ResponseField.Condition.typeCondition(new String[]{"Poster"})))
          };

      /**
       * Tries the shapes in a fixed order: Livestream, then Poster, then the fallback. For
       * __typename "Poster", the first readFragment returns null because its condition does not
       * match, and the second yields an AsPoster. Any type named by neither condition reaches the
       * fallback.
       */
      @NotNull @Override public Item map(@NotNull ResponseReader reader) {
        AsLivestream asLivestream = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsLivestream>() {
          @Override public AsLivestream read(@NotNull ResponseReader reader) {
            return asLivestreamFieldMapper.map(reader);
          }
        });
        if (asLivestream != null) {
          return asLivestream;
        }
        AsPoster asPoster = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsPoster>
() {
          @Override public AsPoster read(@NotNull ResponseReader reader) {
            return asPosterFieldMapper.map(reader);
          }
        });
        if (asPoster != null) {
          return asPoster;
        }
        // Fallback for item types outside both conditions; only __typename is read.
        return asCarouselItemFieldMapper.map(reader);
      }
    }
  }

  /**
   * Item holding a livestream. Its fields come from StreamListFragment, reached through
   * fragments().
   */
  public static class AsLivestream implements Item {
    /**
     * The marshaller and mapper both use entry 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private final Fragments fragments;

    /**
     * Caches the toString() result. Every field it reads is final, so a cached string never goes
     * stale.
     */
    private transient volatile String $toString;

    /**
     * Memoized hash, valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or fragments holder, so the getters never return null.
     */
    public AsLivestream(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes __typename first, then lets the fragment holder write its fields into the same
      // writer, so every field lands on one object.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          writer.writeString($responseFields[0], AsLivestream.this.__typename);
          AsLivestream.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLivestream{"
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
      // Two livestream items are equal when both the type name and the wrapped fragment data are
      // equal.
      if (o instanceof AsLivestream) {
        AsLivestream that = (AsLivestream) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds fields as h = (h * 1000003) ^ fieldHash, letting int multiplication wrap on
      // overflow. With one field whose hash is 65, this gives 1000003 ^ 65 = 999938; a second
      // field multiplies that by 1000003 before XOR-ing again.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is stored before the flag. Both are volatile, so a thread that sees the flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Wraps the StreamListFragment parsed from the same JSON object as the enclosing livestream
     * item.
     */
    public static class Fragments {
      @NotNull
      final StreamListFragment streamListFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull StreamListFragment streamListFragment) {
        this.streamListFragment = Utils.checkNotNull(streamListFragment, "streamListFragment == null");
      }

      @NotNull
      public StreamListFragment streamListFragment() {
        return this.streamListFragment;
      }

      @NotNull
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(@NotNull ResponseWriter writer) {
            // Delegates to the fragment's own marshaller, which writes its fields alongside
            // __typename.
            writer.writeFragment(streamListFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "streamListFragment=" + streamListFragment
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
          return this.streamListFragment.equals(that.streamListFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same multiply-and-XOR scheme as the enclosing class, over the single fragment field.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= streamListFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field with no conditions, so the reader applies it whatever the type name is.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final StreamListFragment.Mapper streamListFragmentFieldMapper = new StreamListFragment.Mapper();

        @NotNull
        @Override
        public Fragments map(@NotNull ResponseReader reader) {
          // Reads the fragment's fields from the current object, not from a nested one. A null
          // result is rejected by the Fragments constructor.
          final StreamListFragment streamListFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<StreamListFragment>() {
            @NotNull
            @Override
            public StreamListFragment read(@NotNull ResponseReader reader) {
              return streamListFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(streamListFragment);
        }
      }
    }

    /**
     * Builds an AsLivestream from a reader already positioned on the item object.
     */
    public static final class Mapper implements ResponseFieldMapper<AsLivestream> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @NotNull
      @Override
      public AsLivestream map(@NotNull ResponseReader reader) {
        // The type name and the fragment are read from the same reader. The mapper is invoked
        // directly, without readObject, because the fragment fields sit on the item itself.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsLivestream(__typename, fragments);
      }
    }
  }

  /**
   * Item holding a poster: an image address and a redirect target, both required strings.
   */
  public static class AsPoster implements Item {
    /**
     * All three fields are declared non-nullable. Their order is the order the marshaller writes
     * them and the mapper reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileThumbnailURL", "mobileThumbnailURL", null, false, Collections
.<ResponseField.Condition>emptyList()),
      ResponseField.forString("redirectLink", "redirectLink", null, false, Collections
.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String mobileThumbnailURL;

    @NotNull
    final String redirectLink;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Any null argument is rejected, so a response lacking either poster field fails when this
     * object is built.
     */
    public AsPoster(@NotNull String __typename, @NotNull String mobileThumbnailURL,
        @NotNull String redirectLink) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mobileThumbnailURL = Utils.checkNotNull(mobileThumbnailURL, "mobileThumbnailURL == null");
      this.redirectLink = Utils.checkNotNull(redirectLink, "redirectLink == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String mobileThumbnailURL() {
      return this.mobileThumbnailURL;
    }

    @NotNull
    public String redirectLink() {
      return this.redirectLink;
    }

    @NotNull
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          // Writes in the same order as the declared fields.
          writer.writeString($responseFields[0], AsPoster.this.__typename);
          writer.writeString($responseFields[1], AsPoster.this.mobileThumbnailURL);
          writer.writeString($responseFields[2], AsPoster.this.redirectLink);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsPoster{"
          + "__typename=" + __typename + ", "
          + "mobileThumbnailURL=" + mobileThumbnailURL + ", "
          + "redirectLink=" + redirectLink
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsPoster) {
        AsPoster that = (AsPoster) o;
        // Equal only when all three strings match.
        return this.__typename.equals(that.__typename)
         && this.mobileThumbnailURL.equals(that.mobileThumbnailURL)
         && this.redirectLink.equals(that.redirectLink);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-and-XOR, one per field, in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= mobileThumbnailURL.hashCode();
        h *= 1000003;
        h ^= redirectLink.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsPoster> {
      @NotNull
      @Override
      public AsPoster map(@NotNull ResponseReader reader) {
        // The mapper performs no null handling; a missing value surfaces as a rejection in the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String mobileThumbnailURL = reader.readString($responseFields[1]);
        final String redirectLink = reader.readString($responseFields[2]);
        return new AsPoster(__typename, mobileThumbnailURL, redirectLink);
      }
    }
  }

  /**
   * Catch-all item for type names outside both type conditions. It keeps only __typename, so the
   * caller can still see what arrived.
   */
  public static class AsCarouselItem implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The type name is required even for unrecognized items.
     */
    public AsCarouselItem(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          writer.writeString($responseFields[0], AsCarouselItem.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCarouselItem{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCarouselItem) {
        AsCarouselItem that = (AsCarouselItem) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A single round of multiply-and-XOR over the type name.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsCarouselItem> {
      @NotNull
      @Override
      public AsCarouselItem map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsCarouselItem(__typename);
      }
    }
  }

  /**
   * One carousel entry: its type and the item it shows.
   */
  public static class Carousel {
    /**
     * The item field is an object, so it is read and written through a nested reader and writer,
     * not as a scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("item", "item", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final CarouselType type;

    @NotNull
    final Item item;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires all three values. A carousel whose type string was absent reaches this point with a
     * null type and is rejected.
     */
    public Carousel(@NotNull String __typename, @NotNull CarouselType type, @NotNull Item item) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.item = Utils.checkNotNull(item, "item == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public CarouselType type() {
      return this.type;
    }

    @NotNull
    public Item item() {
      return this.item;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          writer.writeString($responseFields[0], Carousel.this.__typename);
          // Writes the type as its raw string, the reverse of the CarouselType.safeValueOf
          // conversion in the mapper.
          writer.writeString($responseFields[1], Carousel.this.type.rawValue());
          // Nests the item's own marshaller under the item key. For a livestream, that marshaller
          // in turn delegates to the fragment holder.
          writer.writeObject($responseFields[2], Carousel.this.item.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Carousel{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "item=" + item
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Carousel) {
        Carousel that = (Carousel) o;
        // Compares type name, carousel type and item. Item equality comes from whichever concrete
        // subtype is held.
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.item.equals(that.item);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-and-XOR over type name, carousel type and item.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= item.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Carousel> {
      /**
       * Reused for every carousel this mapper reads.
       */
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @NotNull
      @Override
      public Carousel map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        // Converts only a present string. A null string yields a null type, which the Carousel
        // constructor then rejects.
        final CarouselType type = typeStr != null ? CarouselType.safeValueOf(typeStr) : null;
        // Opens the nested item object, and Item.Mapper chooses the concrete subtype inside it.
        final Item item = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Item>() {
          @NotNull
          @Override
          public Item read(@NotNull ResponseReader reader) {
            return itemFieldMapper.map(reader);
          }
        });
        return new Carousel(__typename, type, item);
      }
    }
  }

  /**
   * Root of the parsed response, holding the carousel list.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map carries count = 5, matching the literal in the query text. Both must change
     * together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("carousels", "carousels", new UnmodifiableMapBuilder<String, Object>(1)
      .put("count", 5)
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final List<Carousel> carousels;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null list is rejected. An empty list is accepted and kept as is.
     */
    public Data(@NotNull List<Carousel> carousels) {
      this.carousels = Utils.checkNotNull(carousels, "carousels == null");
    }

    @NotNull
    public List<Carousel> carousels() {
      return this.carousels;
    }

    @NotNull @Override public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Writes the list under the carousels key, with each element written as a nested object.
          writer.writeList($responseFields[0], carousels, new ResponseWriter.ListWriter() {
            @Override public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              // The writer hands back the list without its element type. It is the carousels list
              // passed above, so the cast holds.
              for (Carousel item : (List<Carousel>) items) {
                // Each carousel writes its own fields, including its nested item, through its
                // marshaller.
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "carousels=" + carousels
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
        return this.carousels.equals(that.carousels);
      }
      return false;
    }

    @Override public int hashCode() {
      // A single round over the list's hash, which depends on element order and on each carousel's
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= carousels.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One carousel mapper is shared across all list elements.
       */
      final Carousel.Mapper carouselFieldMapper = new Carousel.Mapper();

      @NotNull
      @Override
      public Data map(@NotNull ResponseReader reader) {
        // Reads each list element as an object and maps it to a Carousel in list order.
        final List<Carousel> carousels = reader.readList($responseFields[0], new ResponseReader.ListReader<Carousel>() {
          @Override
          public Carousel read(@NotNull ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Carousel>() {
              @Override
              public Carousel read(@NotNull ResponseReader reader) {
                return carouselFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor rejects a null list, so a response without carousels fails at this
        // point.
        return new Data(carousels);
      }
    }
  }
}
