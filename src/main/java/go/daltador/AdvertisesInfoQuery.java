/*
 * Defines a GraphQL query that sends one required input object and decodes the reply into a list
 * of positioned entries, each holding an optional list of nested records. The query instance owns
 * its Variables, and composeRequestBody hands both to OperationRequestBodyComposer to build the
 * request. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper() to get a Data.Mapper. That mapper reads the top-level list and hands each
 * element to Advertise.Mapper, which in turn hands each nested element to Showmaker.Mapper. Each
 * marshaller() writes the same fields back, using the same $responseFields arrays in the same
 * index order, and the value classes cache their toString and hashCode after the first call.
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

import go.daltador.type.AdvertisesInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class AdvertisesInfoQuery implements Query<AdvertisesInfoQuery.Data, AdvertisesInfoQuery.Data, AdvertisesInfoQuery.Variables> {
    /**
     * Returned by operationId(); the composer only relies on it when autoPersistQueries is true,
     * and the two short composeRequestBody overloads pass false for that flag.
     */
    public static final String OPERATION_ID = "fad83c118e6f3e8c1455d3291ffa9ae233ab297e6e545c5e7a471fb10b67f1f0";
    /**
     * Minified once, when the class loads. The $info variable declared non-null here must match
     * the "info" key in Variables.valueMap and the variableName in Data.$responseFields, or the
     * server cannot bind the argument.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query AdvertisesInfo($info: AdvertisesInfo!) {\n  Advertises(info: $info) {\n    __typename\n    position\n    showmaker {\n      __typename\n      id\n      introduce\n      redirectLink\n      inappLink\n      mobilethumbnailUrl\n      extends\n      stayTime\n    }\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AdvertisesInfo";
        }
    };
    /**
     * Set once in the constructor and never null, because both the constructor and Builder.build
     * reject a null info first.
     */
    private final Variables variables;

    /**
     * Fails fast with a NullPointerException carrying the "info == null" message, so no query can
     * exist without its required variable.
     */
    public AdvertisesInfoQuery(AdvertisesInfo info) {
        Utils.checkNotNull(info, "info == null");
        this.variables = new Variables(info);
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
    public Variables variables() {
        return variables;
    }

    /**
     * Returns its argument unchanged, because the raw and the wrapped data types are both Data.
     */
    @Override
    public Data wrapData(Data data) {return data;}

    /**
     * Gives a new Data.Mapper on each call, and that mapper builds its own Advertise.Mapper and
     * Showmaker.Mapper chain.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Reads the JSON from source and maps its data part through responseFieldMapper(); the
     * adapters handle any custom scalar values met along the way.
     */
    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so this overload reuses the BufferedSource path
        // above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Uses the library's default adapters when the caller supplies none; the ByteString
        // overload below does the same.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Passes false for autoPersistQueries and true for withQueryDocument, so the request body
        // carries the full minified document together with the variables.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * One element of the top-level list, built by Advertise.Mapper and written back by
     * marshaller().
     */
    public static class Advertise {
        /**
         * Mapper and marshaller address these by index, so the order must stay 0 typename, 1
         * position, 2 showmaker. The false flag marks the first two as required; showmaker is the
         * only optional field.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("position", "position", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("showmaker", "showmaker", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String position;

        final List<Showmaker> showmaker;

        /**
         * The three transient volatile fields below cache toString and hashCode. Recomputing them
         * is never needed, because every field is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null typename or position. showmaker may be null, and the list is stored as
         * given rather than copied.
         */
        public Advertise(String __typename, String position, List<Showmaker> showmaker) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.position = Utils.checkNotNull(position, "position == null");
            this.showmaker = showmaker;
        }

        public String __typename() {
            return this.__typename;
        }

        public String position() {
            return this.position;
        }

        public java.util.List<Showmaker> showmaker() {
            return this.showmaker;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], position);
                    // The list writer receives a raw List and casts it back, then writes each item
                    // as a nested object through that item's own marshaller.
                    writer.writeList($responseFields[2], showmaker, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Showmaker item : (List<Showmaker>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Builds the string on the first call only; later calls return the cached value.
            if ($toString == null) {
                $toString = "Advertise{" +
                        "__typename=" + __typename + ", " +
                        "position=" + position + ", " +
                        "showmaker=" + showmaker +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Advertise) {
                Advertise that = (Advertise) o;
                // Compares typename and position without null checks, which is safe to rely on
                // because the constructor rejects null for both; showmaker is compared null-aware,
                // so two null lists count as equal.
                return (this.__typename.equals(that.__typename))
                        && (this.position.equals(that.position))
                        && ((this.showmaker == null) ? (that.showmaker == null) : this.showmaker.equals(that.showmaker));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's
            // hash, in field order, so swapping two values changes the result. A null showmaker
            // contributes 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= position.hashCode();
                h *= 1000003;
                h ^= (showmaker == null) ? 0 : showmaker.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Advertise> {
            /**
             * One Showmaker.Mapper is created per Advertise.Mapper and reused for every nested
             * item it reads.
             */
            final Showmaker.Mapper showmakerFieldMapper = new Showmaker.Mapper();

            @Override
            public Advertise map(ResponseReader reader) {
                // Fields are read by the same indexes the marshaller writes.
                final String __typename = reader.readString($responseFields[0]);
                final String position = reader.readString($responseFields[1]);
                // Each list element is read as an object through a nested reader scoped to that
                // element, then handed to the shared Showmaker mapper.
                final List<Showmaker> showmaker = reader.readList($responseFields[2], new ResponseReader.ListReader<Showmaker>() {
                    @Override
                    public Showmaker read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Showmaker>() {
                            @Override
                            public Showmaker read(ResponseReader reader) {
                                return showmakerFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // A null typename or position from the reader makes this constructor throw, so a
                // reply missing a required field fails here.
                return new Advertise(__typename, position, showmaker);
            }
        }
    }

    /**
     * A mutable alternative to the constructor; info may be set any number of times, and the last
     * value wins.
     */
    public static final class Builder {
        private AdvertisesInfo info;

        Builder() {
        }

        public Builder info(AdvertisesInfo info) {
            this.info = info;
            return this;
        }

        public AdvertisesInfoQuery build() {
            // Checks the field before constructing, and the constructor then checks the same value
            // again.
            Utils.checkNotNull(info, "info == null");
            return new AdvertisesInfoQuery(info);
        }
    }

    /**
     * Holds the single input value in two forms: the typed field, and a map keyed by the variable
     * name.
     */
    public static final class Variables extends Operation.Variables {
        private final AdvertisesInfo info;

        /**
         * Insertion-ordered and transient; it holds exactly one entry, "info", which is put there
         * at construction.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(AdvertisesInfo info) {
            this.info = info;
            this.valueMap.put("info", info);
        }

        public AdvertisesInfo info() {
            return info;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Hands out a read-only view, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes info as a nested input object under the key "info", using the
                    // marshaller that AdvertisesInfo itself provides.
                    writer.writeObject("info", info.marshaller());
                }
            };
        }
    }

    /**
     * Root of the decoded reply; its only field is the list returned for the top-level query
     * field.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map records that the field's info argument is bound to the variable named
         * info, using kind "Variable", rather than given as a literal value. The true flag makes
         * the whole list optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("Advertises", "Advertises", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("info", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "info").build()).build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final List<Advertise> Advertises;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Accepts null, which stands for an absent or null list in the reply.
         */
        public Data(List<Advertise> Advertises) {
            this.Advertises = Advertises;
        }

        public List<Advertise> Advertises() {
            return this.Advertises;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the list under index 0 and serializes each Advertise through its own
                    // marshaller, the reverse of Mapper.map.
                    writer.writeList($responseFields[0], Advertises, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Advertise item : (List<Advertise>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Computed on the first call and then cached, as in Advertise.
            if ($toString == null) {
                $toString = "Data{" +
                        "Advertises=" + Advertises +
                        "}";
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
                // Equality depends only on the list, with two null lists counting as equal.
                return ((this.Advertises == null) ? (that.Advertises == null) : this.Advertises.equals(that.Advertises));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example with a null list: h = 1 × 1000003 = 1000003, and XOR 0 leaves 1000003. A
            // non-null list XORs in List.hashCode, which depends on each Advertise's own hashCode.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (Advertises == null) ? 0 : Advertises.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Reused for every element of the top-level list.
             */
            final Advertise.Mapper advertiseFieldMapper = new Advertise.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Each element is read as an object and passed to advertiseFieldMapper; the result
                // may be null when the field is absent, and Data accepts that.
                final List<Advertise> Advertises = reader.readList($responseFields[0], new ResponseReader.ListReader<Advertise>() {
                    @Override
                    public Advertise read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Advertise>() {
                            @Override
                            public Advertise read(ResponseReader reader) {
                                return advertiseFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Data(Advertises);
            }
        }
    }

    /**
     * A nested record inside Advertise, holding six required values, two of them integers, and one
     * optional string.
     */
    public static class Showmaker {
        /**
         * Indexes 0 to 7 must line up with both the marshaller and Mapper.map. Only "extends", at
         * index 6, is optional; id and stayTime are read and written as ints.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("introduce", "introduce", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("redirectLink", "redirectLink", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("inappLink", "inappLink", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("mobilethumbnailUrl", "mobilethumbnailUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("extends", "extends", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("stayTime", "stayTime", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final int id;

        final String introduce;

        final String redirectLink;

        final String inappLink;

        final String mobilethumbnailUrl;

        /**
         * Holds the "extends" response field and is the only field here that may be null.
         */
        final String extends_;

        final int stayTime;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks the five required strings for null; extends_ is stored unchecked, and the two
         * ints cannot be null because they are primitives.
         */
        public Showmaker(String __typename, int id, String introduce, String redirectLink, String inappLink, String mobilethumbnailUrl, String extends_, int stayTime) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.introduce = Utils.checkNotNull(introduce, "introduce == null");
            this.redirectLink = Utils.checkNotNull(redirectLink, "redirectLink == null");
            this.inappLink = Utils.checkNotNull(inappLink, "inappLink == null");
            this.mobilethumbnailUrl = Utils.checkNotNull(mobilethumbnailUrl, "mobilethumbnailUrl == null");
            this.extends_ = extends_;
            this.stayTime = stayTime;
        }

        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        public String introduce() {
            return this.introduce;
        }

        public String redirectLink() {
            return this.redirectLink;
        }

        public String inappLink() {
            return this.inappLink;
        }

        public String mobilethumbnailUrl() {
            return this.mobilethumbnailUrl;
        }

        public String extends_() {
            return this.extends_;
        }

        public int stayTime() {
            return this.stayTime;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The write order follows the $responseFields indexes, from 0 to 7.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], id);
                    writer.writeString($responseFields[2], introduce);
                    writer.writeString($responseFields[3], redirectLink);
                    writer.writeString($responseFields[4], inappLink);
                    writer.writeString($responseFields[5], mobilethumbnailUrl);
                    writer.writeString($responseFields[6], extends_);
                    writer.writeInt($responseFields[7], stayTime);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Cached after the first call, like the other toString methods.
                $toString = "Showmaker{" +
                        "__typename=" + __typename + ", " +
                        "id=" + id + ", " +
                        "introduce=" + introduce + ", " +
                        "redirectLink=" + redirectLink + ", " +
                        "inappLink=" + inappLink + ", " +
                        "mobilethumbnailUrl=" + mobilethumbnailUrl + ", " +
                        "extends_=" + extends_ + ", " +
                        "stayTime=" + stayTime +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Showmaker) {
                Showmaker that = (Showmaker) o;
                // Ints are compared with ==, and the checked strings with equals without null
                // guards; extends_ is the only field compared null-aware.
                return (this.__typename.equals(that.__typename))
                        && (this.id == that.id)
                        && (this.introduce.equals(that.introduce))
                        && (this.redirectLink.equals(that.redirectLink))
                        && (this.inappLink.equals(that.inappLink))
                        && (this.mobilethumbnailUrl.equals(that.mobilethumbnailUrl))
                        && ((this.extends_ == null) ? (that.extends_ == null) : this.extends_.equals(that.extends_))
                        && (this.stayTime == that.stayTime);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR scheme as Advertise. The ints id and stayTime are XORed in
            // directly as values, and a null extends_ adds 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id;
                h *= 1000003;
                h ^= introduce.hashCode();
                h *= 1000003;
                h ^= redirectLink.hashCode();
                h *= 1000003;
                h ^= inappLink.hashCode();
                h *= 1000003;
                h ^= mobilethumbnailUrl.hashCode();
                h *= 1000003;
                h ^= (extends_ == null) ? 0 : extends_.hashCode();
                h *= 1000003;
                h ^= stayTime;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no child mappers, because every field is a scalar.
         */
        public static final class Mapper implements ResponseFieldMapper<Showmaker> {
            @Override
            public Showmaker map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Read as an int and stored in a primitive, as is stayTime below.
                final int id = reader.readInt($responseFields[1]);
                final String introduce = reader.readString($responseFields[2]);
                final String redirectLink = reader.readString($responseFields[3]);
                final String inappLink = reader.readString($responseFields[4]);
                final String mobilethumbnailUrl = reader.readString($responseFields[5]);
                // May be null, because index 6 is the optional field.
                final String extends_ = reader.readString($responseFields[6]);
                final int stayTime = reader.readInt($responseFields[7]);
                // The constructor throws here if any of the five required strings came back null.
                return new Showmaker(__typename, id, introduce, redirectLink, inappLink, mobilethumbnailUrl, extends_, stayTime);
            }
        }
    }
}
