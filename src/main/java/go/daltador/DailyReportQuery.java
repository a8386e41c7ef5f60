/*
 * Defines one fixed GraphQL query that fetches the signed-in user's daily report, which holds
 * follower, subscriber and sub-anniversary counts with up to two listed entries each, and turns
 * its JSON response into immutable value objects. Parsing starts at Data.Mapper, which reads "me"
 * through Me.Mapper, then "private" through Private.Mapper, then "dailyReport" through
 * DailyReport.Mapper, which hands the report's own fields to DailyReportFragment.Mapper. Each
 * value class has a marshaller that writes the same tree back in the same field order. Each value
 * class also computes its string and hash only once and keeps them in volatile transient fields.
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

import go.daltador.fragment.DailyReportFragment;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Takes no variables, so every instance sends the same document and id, and the raw and wrapped
 * data types are both Data.
 */
public final class DailyReportQuery implements Query<DailyReportQuery.Data, DailyReportQuery.Data, Operation.Variables> {
    /**
     * Fixed operation id, returned as is by operationId() and sent to the server along with the
     * query document when a request body is composed.
     */
    public static final String OPERATION_ID = "4fa5df44832621dedc45aafafd6f156618a493bdd2772f2ded237a4799068f79";
    /**
     * Minified once when the class loads; each of the three connections asks for first: 2, so each
     * list holds at most two entries while totalCount gives the full count.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query DailyReport {\n  me {\n    __typename\n    private {\n      __typename\n      dailyReport {\n        __typename\n        ...DailyReportFragment\n      }\n    }\n  }\n}\nfragment DailyReportFragment on DailyReport {\n  __typename\n  id\n  followers(first: 2) {\n    __typename\n    totalCount\n    list {\n      __typename\n      displayname\n      avatar\n    }\n  }\n  subscribers(first: 2) {\n    __typename\n    totalCount\n    list {\n      __typename\n      displayname\n      avatar\n    }\n  }\n  subAnniversaries(first: 2) {\n    __typename\n    totalCount\n    list {\n      __typename\n      displayname\n      avatar\n    }\n  }\n}");
    /**
     * The name handed to the client library as this operation's name; it matches the query name
     * written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "DailyReport";
        }
    };

    /**
     * Always EMPTY_VARIABLES, because the query declares no arguments.
     */
    private final Operation.Variables variables;

    /**
     * Sets the shared empty variables, so two instances differ only by identity.
     */
    public DailyReportQuery() {
        this.variables = Operation.EMPTY_VARIABLES;
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Operation.Variables variables() {
        return variables;
    }

    /**
     * A new mapper tree is built on each call, and each mapper creates its child mapper when it is
     * constructed.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * The builder has no settings to take, so builder().build() and new DailyReportQuery() give
     * the same result.
     */
    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * All parse overloads end here, and the library uses responseFieldMapper() to build Data from
     * the "data" object.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Both one-argument overloads use ScalarTypeAdapters.DEFAULT, which is enough because no
     * custom scalars are read.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes false and true as the two flags, the same values used by the no-argument overload.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Forwards both flags unchanged, so the caller chooses them instead of taking the fixed false
     * and true used above.
     */
    public ByteString composeRequestBody(boolean z, boolean z2, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, z, z2, scalarTypeAdapters);
    }

    /**
     * Returns its argument, since this query's data needs no wrapping.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * The dailyReport object: its __typename comes from the first field, and every other field is
     * read through the DailyReportFragment in Fragments.
     */
    public static class DailyReport {
        /**
         * Only index 0 is read or written by this class.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        /**
         * Required: the constructor rejects null, so the report is always read as a fragment.
         */
        private final Fragments fragments;
        private volatile transient String $toString;
        final String __typename;

        /**
         * Holds the fragment view of the same JSON object that DailyReport reads its __typename
         * from.
         */
        public static class Fragments {
            final DailyReportFragment dailyReportFragment;
            private volatile transient int $hashCode;
            private volatile transient boolean $hashCodeMemoized;
            private volatile transient String $toString;

            /**
             * Reads the fragment from the reader that is already placed on the dailyReport object,
             * so the fragment's fields are siblings of __typename and not a nested object.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment field keyed on __typename, which the reader uses to find the
                 * fragment's data.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Created once for each Fragments.Mapper and reused for each object it maps.
                 */
                final DailyReportFragment.Mapper dailyReportFragmentFieldMapper = new DailyReportFragment.Mapper();

                /**
                 * The ObjectReader callback hands the reader to dailyReportFragmentFieldMapper,
                 * which builds the fragment.
                 */
                public Fragments map(ResponseReader responseReader) {
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DailyReportFragment>() {
                        public DailyReportFragment read(ResponseReader responseReader) {
                            return Mapper.this.dailyReportFragmentFieldMapper.map(responseReader);
                        }
                    }));
                }
            }

            /**
             * Rejects null, so equals and hashCode can call the fragment without a check.
             */
            public Fragments(DailyReportFragment dailyReportFragment) {
                this.dailyReportFragment = Utils.checkNotNull(dailyReportFragment, "dailyReportFragment == null");
            }

            public DailyReportFragment dailyReportFragment() {
                return this.dailyReportFragment;
            }

            /**
             * Writes the fragment's fields straight into the caller's writer, which matches how
             * map reads them.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter responseWriter) {
                        responseWriter.writeFragment(Fragments.this.dailyReportFragment.marshaller());
                    }
                };
            }

            /**
             * Built on the first call and cached after that; the fragment is final, so the cached
             * text keeps matching it.
             */
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{dailyReportFragment=" + this.dailyReportFragment + "}";
                }
                return this.$toString;
            }

            /**
             * Two Fragments are equal when their fragments are equal; the fragment can't be null,
             * so no null check is made.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.dailyReportFragment.equals(((Fragments) obj).dailyReportFragment);
                }
                return false;
            }

            /**
             * The hash is stored before the flag, and both fields are volatile, so a thread that
             * sees the flag set also sees the stored hash.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // For example, a fragment hashing to 1000003 gives 1000003 ^ 1000003 = 0.
                    this.$hashCode = this.dailyReportFragment.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        /**
         * Reads __typename first and then maps the fragments from the same reader, so both come
         * from one JSON object.
         */
        public static final class Mapper implements ResponseFieldMapper<DailyReport> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public DailyReport map(ResponseReader responseReader) {
                return new DailyReport(responseReader.readString(DailyReport.$responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }

        /**
         * Both arguments are required and null is rejected, so a DailyReport is never left half
         * built.
         */
        public DailyReport(String str, Fragments fragments) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then lets the fragment marshaller add its fields at the same
         * level, which mirrors the order used by Mapper.map.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], DailyReport.this.__typename);
                    DailyReport.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "DailyReport{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * Equal only when the __typename and the fragments are both equal; both are non-null, so
         * no null check is made.
         */
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof DailyReport) {
                DailyReport dailyReport = (DailyReport) obj;
                if (!(this.__typename.equals(dailyReport.__typename) && this.fragments.equals(dailyReport.fragments))) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // For example, a __typename hashing to 1 gives 1 ^ 1000003 = 1000002, and 1000002
                // * 1000003 wraps to -722379962 in int, which is then XORed with the fragments
                // hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * The "me" object, which carries a __typename and an optional "private" object.
     */
    public static class Me {
        /**
         * The second field is marked optional, so "private" may be JSON null and is then stored as
         * null.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("private", "private", null, true, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        final Private private_;
        private volatile transient String $toString;
        final String __typename;

        public static final class Mapper implements ResponseFieldMapper<Me> {
            final Private.Mapper privateFieldMapper = new Private.Mapper();

            /**
             * Reads __typename, then "private" through privateFieldMapper; the ObjectReader
             * callback is only used when "private" isn't null.
             */
            public Me map(ResponseReader responseReader) {
                return new Me(responseReader.readString(Me.$responseFields[0]), responseReader.readObject(Me.$responseFields[1], new ResponseReader.ObjectReader<Private>() {
                    public Private read(ResponseReader responseReader) {
                        return Mapper.this.privateFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        /**
         * __typename is required, but private_ may be null because that field is optional.
         */
        public Me(String str, Private private_) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.private_ = private_;
        }

        public String __typename() {
            return this.__typename;
        }

        public Private private_() {
            return this.private_;
        }

        /**
         * A null private_ is written as a null object, so a marshalled Me keeps the field and its
         * absence stays visible.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Me.this.__typename);
                    // private_ is checked for null first, because its marshaller can't be called
                    // on null.
                    responseWriter.writeObject($responseFields[1], Me.this.private_ != null ? Me.this.private_.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Me{__typename=" + this.__typename + ", private_=" + this.private_ + "}";
            }
            return this.$toString;
        }

        /**
         * Same __typename, and a private_ that is either null on both sides or equal; a null on
         * only one side makes the two unequal.
         */
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Me) {
                Me me = (Me) obj;
                if (this.__typename.equals(me.__typename)) {
                    Private privateValue = this.private_;
                    Private otherPrivate = me.private_;
                    if (privateValue != null) {
                        if (privateValue.equals(otherPrivate)) {
                            return z;
                        }
                    } else if (otherPrivate == null) {
                        return z;
                    }
                    z = false;
                    return z;
                }
                return false;
            }
            return false;
        }

        /**
         * Same scheme as DailyReport.hashCode, with 0 used for a null private_.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Private privateValue = this.private_;
                // A null private_ adds 0, so only the __typename part remains.
                this.$hashCode = hashCode ^ (privateValue == null ? 0 : privateValue.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Root of the response; the library builds it from the JSON "data" object.
     */
    public static class Data implements Operation.Data {
        /**
         * "me" is optional, so Data can hold a null me, for example when no user is signed in.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("me", "me", null, true, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        final Me me;
        private volatile transient String $toString;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Me.Mapper meFieldMapper = new Me.Mapper();

            /**
             * Entry point used by responseFieldMapper(), and each nested mapper runs inside the
             * one above it.
             */
            public Data map(ResponseReader responseReader) {
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<Me>() {
                    public Me read(ResponseReader responseReader) {
                        return Mapper.this.meFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        /**
         * No null check, because "me" is allowed to be null.
         */
        public Data(Me me) {
            this.me = me;
        }

        public Me me() {
            return this.me;
        }

        /**
         * Writes a null object when me is null, which mirrors the optional read.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeObject($responseFields[0], Data.this.me != null ? Data.this.me.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{me=" + this.me + "}";
            }
            return this.$toString;
        }

        /**
         * Equal when both me values are null, or when this me is non-null and equals the other; a
         * null on only one side makes them unequal.
         */
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Me me = this.me;
                Me me2 = ((Data) obj).me;
                if (me != null) {
                    z = me.equals(me2);
                } else {
                    if (me2 != null) {
                        z = false;
                    }
                }
                return z;
            }
            return false;
        }

        /**
         * For example, with me null the hash is 0 ^ 1000003 = 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                Me me = this.me;
                // me is null-checked because the response may leave it out.
                this.$hashCode = (me == null ? 0 : me.hashCode()) ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * The "private" object under "me", which holds the optional daily report.
     */
    public static class Private {
        /**
         * dailyReport is optional, so it may be null even when "private" is present.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("dailyReport", "dailyReport", null, true, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        final DailyReport dailyReport;
        private volatile transient String $toString;
        final String __typename;

        public static final class Mapper implements ResponseFieldMapper<Private> {
            final DailyReport.Mapper dailyReportFieldMapper = new DailyReport.Mapper();

            public Private map(ResponseReader responseReader) {
                return new Private(responseReader.readString(Private.$responseFields[0]), responseReader.readObject(Private.$responseFields[1], new ResponseReader.ObjectReader<DailyReport>() {
                    public DailyReport read(ResponseReader responseReader) {
                        return Mapper.this.dailyReportFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        /**
         * __typename is required, but dailyReport may be null.
         */
        public Private(String str, DailyReport dailyReport) {
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.dailyReport = dailyReport;
        }

        public String __typename() {
            return this.__typename;
        }

        public DailyReport dailyReport() {
            return this.dailyReport;
        }

        /**
         * Writes __typename, then the report, or a null object when there is no report.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Private.this.__typename);
                    responseWriter.writeObject($responseFields[1], Private.this.dailyReport != null ? Private.this.dailyReport.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Private{__typename=" + this.__typename + ", dailyReport=" + this.dailyReport + "}";
            }
            return this.$toString;
        }

        /**
         * Same rule as Me.equals: the __typename values must match, and the reports must either
         * both be null or be equal.
         */
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Private) {
                Private other = (Private) obj;
                if (this.__typename.equals(other.__typename)) {
                    DailyReport dailyReport = this.dailyReport;
                    DailyReport dailyReport2 = other.dailyReport;
                    if (dailyReport != null) {
                        if (dailyReport.equals(dailyReport2)) {
                            return z;
                        }
                    } else if (dailyReport2 == null) {
                        return z;
                    }
                    z = false;
                    return z;
                }
                return false;
            }
            return false;
        }

        /**
         * Uses the same multiply and XOR scheme as Me, with 0 for a missing report.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                DailyReport dailyReport = this.dailyReport;
                this.$hashCode = hashCode ^ (dailyReport == null ? 0 : dailyReport.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Has nothing to configure, because the query takes no variables.
     */
    public static final class Builder {
        Builder() {
        }

        /**
         * Returns a new query on each call, and each one is equal in content to the others.
         */
        public DailyReportQuery build() {
            return new DailyReportQuery();
        }
    }
}
