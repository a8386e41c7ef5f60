/*
 * Defines a GraphQL subscription that asks a server for treasure chest messages for one streamer
 * and turns each pushed payload into typed objects. A caller creates it with a streamer name,
 * either directly or through Builder, and that name becomes the only "streamer" variable.
 * Variables exposes that variable both as a map and as a marshaller that writes it into the
 * request body. Incoming JSON is read through a chain of mappers, Data to
 * TreasureChestMessageReceived to Fragments to ChestMsgFragment, and each value type has a
 * marshaller that writes the same fields back in the same order. The value types are immutable and
 * cache their toString and hashCode results after first use.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Subscription;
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

import go.daltador.fragment.ChestMsgFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class ChestMsgSubscription implements Subscription<ChestMsgSubscription.Data, ChestMsgSubscription.Data, ChestMsgSubscription.Variables> {
    /**
     * Returned unchanged by operationId(). Nothing in this class derives it from QUERY_DOCUMENT,
     * so editing the query text leaves this value as it is.
     */
    public static final String OPERATION_ID = "010a766e80a00314cb15451309ff6b5c92a400c7cd597bf1f77b38cfb1928e37";
    
        /**
         * Minified once, at class load. The text must carry both fragment definitions, because the
         * subscription spreads ChestMsgFragment and that fragment in turn spreads
         * TCGiveawayStartedFragment.
         */
        public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("subscription ChestMsgSubscription($streamer: String!) {\n  treasureChestMessageReceived(streamer: $streamer) {\n    __typename\n    ...ChestMsgFragment\n  }\n}\nfragment ChestMsgFragment on TreasureChestMessage {\n  __typename\n  type\n  ... on TreasureChestValueUpdated {\n    type\n    value\n  }\n  ... on TreasureChestGiveawayStarted {\n    ...TCGiveawayStartedFragment\n  }\n  ... on TreasureChestGiveawayEnded {\n    type\n    nextGiveawayThresholdAt\n  }\n  ... on TreasureChestReadyToCollect {\n    type\n  }\n}\nfragment TCGiveawayStartedFragment on TreasureChestGiveawayStarted {\n  __typename\n  type\n  pricePool\n  endTime\n  durationInSeconds\n}");
    
        /**
         * One shared instance whose name matches the operation name written in QUERY_DOCUMENT.
         */
        public static final OperationName OPERATION_NAME = new OperationName() {
            @Override public String name() {
                return "ChestMsgSubscription";
            }
        };

    /**
     * Set once in the constructor and never replaced, so variables() returns the same object on
     * every call.
     */
    private final ChestMsgSubscription.Variables variables;

    /**
     * Utils.checkNotNull throws NullPointerException for a null streamer, so no operation exists
     * without its required variable. An empty string still passes.
     */
    public ChestMsgSubscription(@NotNull String streamer) {
        Utils.checkNotNull(streamer, "streamer == null");
        variables = new ChestMsgSubscription.Variables(streamer);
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
    public ChestMsgSubscription.Variables variables() {
        return variables;
    }

    /**
     * Returns a new Data.Mapper on each call, so the nested mappers it holds are not shared
     * between callers.
     */
    @Override
    public ResponseFieldMapper<ChestMsgSubscription.Data> responseFieldMapper() {
        return new ChestMsgSubscription.Data.Mapper();
    }

    public static @NotNull Builder builder() {
        return new Builder();
    }

    @Override
    public @NotNull OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The other parse overloads all end here. It hands this operation and the scalar adapters to
     * Apollo's parser, which yields a Response typed by Data.
     */
    @Override
    public Response<ChestMsgSubscription.Data> parse(@NotNull BufferedSource source,
        @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<ChestMsgSubscription.Data> parse(@NotNull ByteString byteString,
        @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer, which is a BufferedSource, and then reuses the
        // source overload.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<ChestMsgSubscription.Data> parse(@NotNull BufferedSource source) throws IOException {
        // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no custom adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ChestMsgSubscription.Data> parse(@NotNull ByteString byteString) throws IOException {
        // Uses the same default adapters and then goes through the ByteString path above.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // By the parameter names of the three-argument overload, false is autoPersistQueries and
        // true is withQueryDocument. The body therefore carries the full query text and does not
        // use persisted-query mode.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public @NotNull ByteString composeRequestBody() {
        // Same flags as the overload above, with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
        @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Data is both the raw data type and the wrapped type in the Subscription signature, so the
     * argument is returned unchanged.
     */
    @Override
    public ChestMsgSubscription.Data wrapData(ChestMsgSubscription.Data data) {
        return data;
    }

    /**
     * The streamer field starts as null and only build() checks it, so calling build() without
     * streamer(...) throws NullPointerException at that point.
     */
    public static final class Builder {
        private @NotNull String streamer;

        Builder() {
        }

        /**
         * Returns this so calls can be chained. A later call overwrites an earlier value, and a
         * null is not rejected until build().
         */
        public Builder streamer(@NotNull String streamer) {
            this.streamer = streamer;
            return this;
        }

        public ChestMsgSubscription build() {
            Utils.checkNotNull(streamer, "streamer == null");
            return new ChestMsgSubscription(streamer);
        }
    }

    /**
     * Holds the one input variable. Both streamer and valueMap are filled in the constructor and
     * never changed after that.
     */
    public static final class Variables extends Operation.Variables {
        private final @NotNull String streamer;

        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists its keys in the order they
         * were put.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull String streamer) {
            this.streamer = streamer;
            // The key must match $streamer in QUERY_DOCUMENT and the variableName in
            // Data.$responseFields, which tells the reader to take the field argument from the
            // variables.
            this.valueMap.put("streamer", streamer);
        }

        public @NotNull String streamer() {
            return streamer;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers can neither add nor remove variables. The view
            // holds the single entry put in the constructor.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same name and value as valueMap, as a JSON string, which matches
                    // the String! type declared in the query.
                    writer.writeString("streamer", streamer);
                }
            };
        }
    }

    /**
     * One pushed event: its GraphQL __typename plus the ChestMsgFragment fields, both read from
     * the same JSON object.
     */
    public static class TreasureChestMessageReceived {
        /**
         * Describes __typename as a string field that is not optional (false), with no arguments
         * and no conditions. The mapper and the marshaller below use index 0.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String __typename;

        private final Fragments fragments;

        /**
         * Caches for toString and hashCode. They are volatile so a value written by one thread is
         * visible to others, and because the fields are final, a recompute during a race produces
         * the same result.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required. A response without __typename or without fragment data fails
         * here with NullPointerException while it is being mapped.
         */
        public TreasureChestMessageReceived(@NotNull String __typename, @NotNull Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes __typename first, then lets the fragment write its own fields into
                    // the same writer. The result is one flat object that mirrors what Mapper
                    // reads.
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public @NotNull String toString() {
            // The string is built on first use and reused afterwards. This holds only while the
            // fields stay final.
            if ($toString == null) {
                $toString = "TreasureChestMessageReceived{"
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
            if (o instanceof TreasureChestMessageReceived) {
                TreasureChestMessageReceived that = (TreasureChestMessageReceived) o;
                // Compares both fields by value and leaves the cache fields out, so a cached
                // object equals a fresh one.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                // With hashes a and b for the two fields, the result is ((1000003 ^ a) * 1000003)
                // ^ b, wrapping on int overflow. For example, a = b = 0 gives 1000006000009
                // wrapped to -721379959.
                h$ *= 1000003;
                h$ ^= this.__typename.hashCode();
                h$ *= 1000003;
                h$ ^= this.fragments.hashCode();
                // $hashCode is written before the volatile flag. A thread that sees the flag as
                // true therefore also sees the hash; with the order reversed, it could return 0.
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<TreasureChestMessageReceived> {
            /**
             * Created once per Mapper and reused for every map call.
             */
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public TreasureChestMessageReceived map(ResponseReader reader) {
                // __typename is read first, and then the fragment is read from the same reader,
                // because its fields sit at the same level of the JSON object and not under a
                // nested key.
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new TreasureChestMessageReceived(__typename, fragments);
            }
        }

        /**
         * Wraps the fragment spread into the event object. It holds a single fragment, so equality
         * and hashing depend on that fragment alone.
         */
        public static class Fragments {
            final @NotNull ChestMsgFragment chestMsgFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull ChestMsgFragment chestMsgFragment) {
                this.chestMsgFragment = Utils.checkNotNull(chestMsgFragment, "chestMsgFragment == null");
            }

            public @NotNull ChestMsgFragment chestMsgFragment() {
                return this.chestMsgFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment write its fields into the current object
                        // instead of a nested one, mirroring how Mapper reads them.
                        writer.writeFragment(chestMsgFragment.marshaller());
                    }
                };
            }

            @Override
            public @NotNull String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                        + "chestMsgFragment=" + chestMsgFragment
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
                    return this.chestMsgFragment.equals(that.chestMsgFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h$ = 1;
                    // With one field the result is 1000003 ^ chestMsgFragment.hashCode(). For
                    // example, a fragment hash of 0 gives 1000003.
                    h$ *= 1000003;
                    h$ ^= this.chestMsgFragment.hashCode();
                    $hashCode = h$;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * This is the entry that readFragment is given for the spread. It carries an empty
                 * condition list.
                 */
                static final ResponseField[] $responseFields = {
                    ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ChestMsgFragment.Mapper chestMsgFragmentFieldMapper = new ChestMsgFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // The anonymous ObjectReader delegates to the reused
                    // chestMsgFragmentFieldMapper, which builds the fragment from the current
                    // reader.
                    final ChestMsgFragment chestMsgFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ChestMsgFragment>() {
                        @Override
                        public ChestMsgFragment read(ResponseReader reader) {
                            return chestMsgFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(chestMsgFragment);
                }
            }
        }
    }

    /**
     * Root of the response payload, holding the single treasureChestMessageReceived object.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map marks streamer as a variable reference, not a literal, so its value is
         * looked up under "streamer" in the operation's variables. The false marks the field as
         * not optional.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forObject("treasureChestMessageReceived", "treasureChestMessageReceived", new UnmodifiableMapBuilder<String, Object>(1)
                    .put("streamer", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "streamer")
                            .build())
                    .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull TreasureChestMessageReceived treasureChestMessageReceived;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@NotNull TreasureChestMessageReceived treasureChestMessageReceived) {
            this.treasureChestMessageReceived = Utils.checkNotNull(treasureChestMessageReceived, "treasureChestMessageReceived == null");
        }

        public @NotNull TreasureChestMessageReceived treasureChestMessageReceived() {
            return this.treasureChestMessageReceived;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // writeObject nests the event's fields under the treasureChestMessageReceived
                    // key, unlike the flat fragment write.
                    writer.writeObject($responseFields[0], treasureChestMessageReceived.marshaller());
                }
            };
        }

        @Override
        public @NotNull String toString() {
            if ($toString == null) {
                $toString = "Data{"
                    + "treasureChestMessageReceived=" + treasureChestMessageReceived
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
                return this.treasureChestMessageReceived.equals(that.treasureChestMessageReceived);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                // With a single field the result is 1000003 ^
                // treasureChestMessageReceived.hashCode(), as in Fragments.
                h$ ^= this.treasureChestMessageReceived.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final TreasureChestMessageReceived.Mapper treasureChestMessageReceivedFieldMapper = new TreasureChestMessageReceived.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject steps into the nested treasureChestMessageReceived object and passes
                // that inner reader to the ObjectReader. If it yields null, the Data constructor
                // throws NullPointerException.
                final TreasureChestMessageReceived treasureChestMessageReceived = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TreasureChestMessageReceived>() {
                    @Override
                    public TreasureChestMessageReceived read(ResponseReader reader) {
                        return treasureChestMessageReceivedFieldMapper.map(reader);
                    }
                });
                return new Data(treasureChestMessageReceived);
            }
        }
    }
}
