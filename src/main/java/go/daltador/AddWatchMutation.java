/*
 * Defines a GraphQL mutation that sends one required string variable, permlink, to the server's
 * watch field. The server returns an object whose optional err carries code and message through
 * ErrorFragment. Callers build the operation with the constructor or Builder; the Apollo runtime
 * then uses queryDocument, variables and composeRequestBody to form the request. parse sends the
 * response through Data.Mapper, which hands each nested object to Watch.Mapper, Err.Mapper and
 * Err.Fragments.Mapper in turn. In each class the mapper and marshaller index the same
 * responseFields array, and response objects are immutable, caching toString and hashCode after
 * first use.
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

import go.daltador.fragment.ErrorFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class AddWatchMutation implements Mutation<AddWatchMutation.Data, AddWatchMutation.Data, AddWatchMutation.Variables> {
    /**
     * Returned by operationId() and handed to the request composer along with the rest of the
     * operation.
     */
    public static final String OPERATION_ID = "6e977a09475f7d2eecdcd430e340524e7f2c044dd1502bbf54c4b088624977a9";

    /**
     * Minified once when the class loads; the ErrorFragment definition has to travel in the same
     * string because err spreads ...ErrorFragment and the server must be able to resolve it.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AddWatch($permlink: String!) {\n" +
            "  watch(permlink: $permlink) {\n" +
            "    __typename\n" +
            "    err {\n" +
            "      __typename\n" +
            "      ...ErrorFragment\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment ErrorFragment on Error {\n" +
            "  __typename\n" +
            "  code\n" +
            "  message\n" +
            "}");

    /**
     * A single shared instance whose name matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AddWatch";
        }
    };

    private final AddWatchMutation.Variables variables;

    /**
     * Rejecting null here means Variables never holds a null permlink, whether the operation comes
     * from this constructor or from Builder.build().
     */
    public AddWatchMutation(String permlink) {
        Utils.checkNotNull(permlink, "permlink == null");
        this.variables = new AddWatchMutation.Variables(permlink);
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
    public AddWatchMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<AddWatchMutation.Data> responseFieldMapper() {
        // A new mapper per call; it creates its child mappers as fields, so one mapper tree serves
        // a whole parse.
        return new AddWatchMutation.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<AddWatchMutation.Data> parse(BufferedSource source,
                                                 ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All parse overloads end here: the ByteString forms are wrapped in an okio Buffer first,
        // and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<AddWatchMutation.Data> parse(
            ByteString byteString,
            ScalarTypeAdapters scalarTypeAdapters
    ) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<AddWatchMutation.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<AddWatchMutation.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Defaults are autoPersistQueries false and withQueryDocument true, so the full document
        // text goes into the body.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same flags as the overload above, with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public AddWatchMutation.Data wrapData(AddWatchMutation.Data data) {
        // Data serves as both the raw and the wrapped type, so it is returned unchanged.
        return data;
    }

    public static final class Variables extends Operation.Variables {
        private final String permlink;
        /**
         * Insertion-ordered and filled only in the constructor; valueMap() hands out a read-only
         * view, so callers cannot alter the variables after construction.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String permlink) {
            this.permlink = permlink;
            this.valueMap.put("permlink", permlink);
        }

        public String permlink() {
            return permlink;
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes permlink into the request's variables independently of valueMap, so a
                    // new variable must be added in both places.
                    writer.writeString("permlink", permlink);
                }
            };
        }
    }

    /**
     * Setters can be called repeatedly and the last value wins; build() fails through checkNotNull
     * if permlink was never set.
     */
    public static final class Builder  {
        private String permlink;

        Builder() {
        }

        public Builder permlink(String permlink) {
            this.permlink = permlink;
            return this;
        }

        public AddWatchMutation build() {
            Utils.checkNotNull(permlink, "permlink == null");
            return new AddWatchMutation(permlink);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map tells the runtime that watch's permlink argument comes from the
         * variable named permlink; the false flag marks watch as non-optional.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forObject("watch", "watch", new UnmodifiableMapBuilder<String, Object>(1  )
                        .put("permlink", new UnmodifiableMapBuilder<String, Object>(2  )
                                .put("kind", "Variable")
                                .put("variableName", "permlink")
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        final Watch watch;

        /**
         * Built lazily on first toString(); because every field it reads is final, two threads
         * racing here can only produce the same string.
         */
        private transient volatile String toStringValue;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeMemoized;

        public Data(Watch watch) {
            this.watch = Utils.checkNotNull(watch, "watch == null");
        }

        public Watch watch() {
            return watch;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(responseFields[0], watch.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (toStringValue == null) {
                toStringValue = "Data{"
                        + "watch=" + watch
                        + "}";
            }
            return toStringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.watch.equals(that.watch);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: h starts at 1, becomes 1000003 after the multiply, then 1000003 XOR
            // watch.hashCode(), which is stored and returned from then on.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= watch.hashCode();
                hashCodeValue = h;
                hashCodeMemoized = true;
            }
            return hashCodeValue;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Watch.Mapper watchFieldMapper = new Watch.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject calls the ObjectReader with a reader scoped to the watch object, and
                // the Watch it returns is passed straight to the Data constructor.
                final Watch watch = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<Watch>() {
                    @Override
                    public Watch read(ResponseReader reader) {
                        return watchFieldMapper.map(reader);
                    }
                });
                return new Data(watch);
            }
        }
    }

    public static class Watch {
        /**
         * __typename is declared required (false) and err optional (true); the marshaller and
         * mapper below index this array at 0 and 1.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("err", "err", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Err err;

        private transient volatile String toStringValue;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeMemoized;

        public Watch(String __typename, Err err) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // err is deliberately not null-checked; a null value means the response carried no err
            // object.
            this.err = err;
        }

        public String __typename() {
            return this.__typename;
        }

        public Err err() {
            return this.err;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], __typename);
                    // When err is absent, a null marshaller is written so the field is emitted as
                    // null.
                    writer.writeObject(responseFields[1], err != null ? err.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (toStringValue == null) {
                toStringValue = "Watch{"
                        + "__typename=" + __typename + ", "
                        + "err=" + err
                        + "}";
            }
            return toStringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Watch) {
                Watch that = (Watch) o;
                return this.__typename.equals(that.__typename)
                        && (this.err == null ? that.err == null : this.err.equals(that.err));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // Example with err null: h = (1000003 XOR __typename.hashCode()) * 1000003, then
                // XOR 0 leaves it unchanged, so a missing err contributes nothing.
                h ^= (err == null) ? 0 : err.hashCode();
                hashCodeValue = h;
                hashCodeMemoized = true;
            }
            return hashCodeValue;
        }

        public static final class Mapper implements ResponseFieldMapper<Watch> {
            final Err.Mapper errFieldMapper = new Err.Mapper();

            @Override
            public Watch map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final Err err = reader.readObject(responseFields[1], new ResponseReader.ObjectReader<Err>() {
                    @Override
                    public Err read(ResponseReader reader) {
                        return errFieldMapper.map(reader);
                    }
                });
                return new Watch(__typename, err);
            }
        }
    }

    public static class Err {
        /**
         * Err's marshaller and mapper read and write only index 0 of this array.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final Err.Fragments fragments;

        private transient volatile String toStringValue;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeMemoized;

        public Err(String __typename, Err.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Fragments is required, so every Err holds a parsed ErrorFragment.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Err.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], __typename);
                    // Fragment fields are written into the same writer as __typename, which places
                    // code and message at err's level rather than in a nested object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (toStringValue == null) {
                toStringValue = "Err{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return toStringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Err) {
                Err that = (Err) o;
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeValue = h;
                hashCodeMemoized = true;
            }
            return hashCodeValue;
        }

        public static final class Mapper implements ResponseFieldMapper<Err> {
            final Err.Fragments.Mapper fragmentsFieldMapper = new Err.Fragments.Mapper();

            @Override
            public Err map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                // The fragments mapper receives Err's own reader, because the fragment's fields
                // sit alongside __typename inside the err object.
                final Err.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Err(__typename, fragments);
            }
        }

        public static class Fragments {
            final ErrorFragment errorFragment;

            private transient volatile String toStringValue;

            private transient volatile int hashCodeValue;

            private transient volatile boolean hashCodeMemoized;

            public Fragments(ErrorFragment errorFragment) {
                this.errorFragment = Utils.checkNotNull(errorFragment, "errorFragment == null");
            }

            public ErrorFragment errorFragment() {
                return this.errorFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller fieldMarshaller = errorFragment.marshaller();
                        // writeFragment merges the fragment's fields into the object being written
                        // instead of opening a new field.
                        writer.writeFragment(fieldMarshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if (toStringValue == null) {
                    toStringValue = "Fragments{"
                            + "errorFragment=" + errorFragment
                            + "}";
                }
                return toStringValue;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.errorFragment.equals(that.errorFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= errorFragment.hashCode();
                    hashCodeValue = h;
                    hashCodeMemoized = true;
                }
                return hashCodeValue;
            }

            public static final class Mapper implements ResponseFieldMapper<Err.Fragments> {
                /**
                 * A fragment field keyed on __typename with no type conditions attached;
                 * readFragment uses it to hand the enclosing object's reader to
                 * ErrorFragment.Mapper.
                 */
                static final ResponseField[] responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    final ErrorFragment errorFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<ErrorFragment>() {
                        @Override
                        public ErrorFragment read(ResponseReader reader) {
                            return errorFragmentFieldMapper.map(reader);
                        }
                    });
                    // If the fragment reader produced null, the Fragments constructor's
                    // checkNotNull stops the mapping here.
                    return new Fragments(errorFragment);
                }
            }
        }
    }
}
