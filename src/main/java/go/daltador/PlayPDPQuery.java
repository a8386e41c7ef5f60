/*
 * Defines a GraphQL query with no variables that asks for globalInfo.playWithPDP with its start,
 * end and displayChannels, and maps the JSON reply into immutable value objects. Reading runs
 * top-down: Data.Mapper reads globalInfo through GlobalInfo.Mapper, which reads playWithPDP
 * through PlayWithPDP.Mapper, and each level builds its object only after its children exist.
 * Marshallers walk the same tree in the same field order to write it back out. Each value class
 * checks its fields for null on construction and lazily caches toString and hashCode in volatile
 * transient fields.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PlayPDPQuery implements Query<PlayPDPQuery.Data, PlayPDPQuery.Data, Operation.Variables> {
    /**
     * Returned unchanged by operationId(), so every instance of this query reports the same
     * identifier.
     */
    public static final String OPERATION_ID = "2c97b375eac5c5e614ce7a0a562a4db9a13eeab5b4b20dc0fe12a90b2602ca4a";

    /**
     * Each object level selects __typename, and these selections must line up by name with the
     * responseFields arrays of GlobalInfo and PlayWithPDP, since the mappers read only the fields
     * listed there.
     */
    public static final String QUERY_DOCUMENT = "query PlayPDP {\n" +
            "  globalInfo {\n" +
            "    __typename\n" +
            "    playWithPDP {\n" +
            "      __typename\n" +
            "      start\n" +
            "      end\n" +
            "      displayChannels\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * One shared anonymous instance, so every query object reports the name PlayPDP, the same name
     * the query document declares.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
      @Override public String name() {
        return "PlayPDP";
      }
    };

    /**
     * The query declares no variables, so the shared empty variables object is used; for the same
     * reason Builder has no setters.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override public String operationId() {
      return OPERATION_ID;
    }

    @Override public String queryDocument() {
      return QUERY_DOCUMENT;
    }

    @Override public Operation.Variables variables() {
      return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call; that mapper builds its nested GlobalInfo.Mapper
     * once and reuses it for every read it performs.
     */
    @Override public ResponseFieldMapper<Data> responseFieldMapper() {
      return new Data.Mapper();
    }

    /**
     * The raw data type and the wrapped data type are both Data, so no conversion is needed and
     * the argument is returned as is.
     */
    @Override public PlayPDPQuery.Data wrapData(PlayPDPQuery.Data data) {
      return data;
    }

    @Override public OperationName name() {
      return OPERATION_NAME;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds no state; the package-private constructor means code outside the package obtains it
     * through builder(), and each build() returns a new query.
     */
    public static final class Builder {
        Builder() {
        }

        public PlayPDPQuery build() {
            return new PlayPDPQuery();
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Position 0 is used by both the marshaller and the Mapper; the false argument marks
         * globalInfo as non-optional, matching the non-null check in the constructor.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forObject("globalInfo", "globalInfo", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final GlobalInfo globalInfo;

        /**
         * Filled on the first toString call; two threads may both compute it, but they produce the
         * same string because all fields are final.
         */
        private transient volatile String toStringValue;

        private transient volatile int hashCodeValue;

        /**
         * A separate flag is needed because 0 is a valid hash; it is written after hashCodeValue,
         * so a thread that reads it as true through the volatile write also sees the stored hash.
         */
        private transient volatile boolean hashCodeMemoized;

        public Data(@NotNull GlobalInfo globalInfo) {
            // Rejects null with the given message, so a Data never holds a missing globalInfo.
            this.globalInfo = Utils.checkNotNull(globalInfo, "globalInfo == null");
        }

        @NotNull
        public GlobalInfo globalInfo() {
            return this.globalInfo;
        }

        @Override public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Delegates to GlobalInfo's own marshaller, so the written output nests
                    // exactly as the Mapper reads it.
                    writer.writeObject(responseFields[0], globalInfo.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                this.toStringValue = "Data{"
                        + "globalInfo=" + this.globalInfo
                        + "}";
            }
            return this.toStringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Compares only globalInfo, whose equals in turn compares down to the PlayWithPDP
                // fields.
                return this.globalInfo.equals(that.globalInfo);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                // Example: h starts at 1 and becomes 1000003; if globalInfo's hash were 5, the XOR
                // gives 1000006, which is stored and returned on later calls.
                h *= 1000003;
                h ^= this.globalInfo.hashCode();
                this.hashCodeValue = h;
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GlobalInfo.Mapper globalInfoFieldMapper = new GlobalInfo.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject hands a nested reader to the callback, which passes it to the reused
                // GlobalInfo mapper; if this yields null, the Data constructor's check rejects it.
                final GlobalInfo globalInfo = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<GlobalInfo>() {
                    @Override
                    public GlobalInfo read(ResponseReader reader) {
                        return globalInfoFieldMapper.map(reader);
                    }
                });
                return new Data(globalInfo);
            }
        }
    }

    public static class PlayWithPDP {
        /**
         * The marshaller and Mapper address these by position 0 to 3, and they cast positions 1
         * and 2 to CustomTypeField, which holds because forCustomType builds them; reordering this
         * array breaks both.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("start", "start", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("end", "end", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("displayChannels", "displayChannels", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        /**
         * Held as Long: the Mapper casts the value readCustomType returns for the DATETIME field,
         * so anything other than a Long fails there with a ClassCastException.
         */
        @NotNull
        final Long start;

        @NotNull
        final Long end;

        /**
         * Stored as passed in, so equality and hashing reflect the list's contents at the time
         * they are computed.
         */
        @NotNull
        final List<String> displayChannels;

        private transient volatile String toStringValue;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeMemoized;

        public PlayWithPDP(@NotNull String __typename, @NotNull Long start, @NotNull Long end, @NotNull List<String> displayChannels) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.start = Utils.checkNotNull(start, "start == null");
            this.end = Utils.checkNotNull(end, "end == null");
            this.displayChannels = Utils.checkNotNull(displayChannels, "displayChannels == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Long start() {
            return this.start;
        }

        @NotNull
        public Long end() {
            return this.end;
        }

        @NotNull
        public List<String> displayChannels() {
            return this.displayChannels;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], __typename);
                    // The casts rely on positions 1 and 2 being the start and end custom-type
                    // fields.
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], start);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[2], end);
                    // The list writer callback gets a raw List, so each item is cast back to
                    // String and written in list order.
                    writer.writeList(responseFields[3], displayChannels, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeString((String) item);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                this.toStringValue = "PlayWithPDP{"
                        + "__typename=" + this.__typename + ", "
                        + "start=" + this.start + ", "
                        + "end=" + this.end + ", "
                        + "displayChannels=" + this.displayChannels
                        + "}";
            }
            return this.toStringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PlayWithPDP) {
                PlayWithPDP that = (PlayWithPDP) o;
                // All four fields, __typename included, must match for two values to be equal.
                return this.__typename.equals(that.__typename)
                        && this.start.equals(that.start)
                        && this.end.equals(that.end)
                        && this.displayChannels.equals(that.displayChannels);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                // Each field is folded in turn by multiplying by 1000003 and then XOR-ing its
                // hash, so the order of these steps fixes the resulting value.
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.start.hashCode();
                h *= 1000003;
                h ^= this.end.hashCode();
                h *= 1000003;
                h ^= this.displayChannels.hashCode();
                this.hashCodeValue = h;
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        public static final class Mapper implements ResponseFieldMapper<PlayWithPDP> {
            @Override
            public PlayWithPDP map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                // readCustomType returns an untyped result, hence the cast; start and end go
                // through the same conversion.
                final Long start = (Long) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final Long end = (Long) reader.readCustomType((ResponseField.CustomTypeField) responseFields[2]);
                // Each list element is read as a plain string, in the order the response gives
                // them.
                final List<String> displayChannels = reader.readList(responseFields[3], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                // The constructor rejects a null in any of the four values, so a missing field
                // ends the mapping with an exception instead of producing a partial object.
                return new PlayWithPDP(__typename, start, end, displayChannels);
            }
        }
    }

    public static class GlobalInfo {
        /**
         * Position 0 is __typename and position 1 the nested playWithPDP object; both the
         * marshaller and the Mapper rely on this order.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("playWithPDP", "playWithPDP", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final PlayWithPDP playWithPDP;

        private transient volatile String toStringValue;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeMemoized;

        public GlobalInfo(@NotNull String __typename, @NotNull PlayWithPDP playWithPDP) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.playWithPDP = Utils.checkNotNull(playWithPDP, "playWithPDP == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public PlayWithPDP playWithPDP() {
            return this.playWithPDP;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], __typename);
                    // Nests PlayWithPDP's own marshaller so the sub-object is written with its
                    // four fields in their fixed order.
                    writer.writeObject(responseFields[1], playWithPDP.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                this.toStringValue = "GlobalInfo{"
                        + "__typename=" + this.__typename + ", "
                        + "playWithPDP=" + this.playWithPDP
                        + "}";
            }
            return this.toStringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GlobalInfo) {
                GlobalInfo that = (GlobalInfo) o;
                // Equality covers both __typename and the nested object, which is compared field
                // by field.
                return this.__typename.equals(that.__typename)
                        && this.playWithPDP.equals(that.playWithPDP);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.playWithPDP.hashCode();
                this.hashCodeValue = h;
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        public static final class Mapper implements ResponseFieldMapper<GlobalInfo> {
            /**
             * Built once per GlobalInfo.Mapper and reused for each nested playWithPDP it reads.
             */
            final PlayWithPDP.Mapper playWithPDPFieldMapper = new PlayWithPDP.Mapper();

            @Override
            public GlobalInfo map(ResponseReader reader) {
                // Reads __typename before the nested object, following the order of
                // responseFields.
                final String __typename = reader.readString(responseFields[0]);
                final PlayWithPDP playWithPDP = reader.readObject(responseFields[1], new ResponseReader.ObjectReader<PlayWithPDP>() {
                    @Override
                    public PlayWithPDP read(ResponseReader reader) {
                        return playWithPDPFieldMapper.map(reader);
                    }
                });
                return new GlobalInfo(__typename, playWithPDP);
            }
        }
    }
}
