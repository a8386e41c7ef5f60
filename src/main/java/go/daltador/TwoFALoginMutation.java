/*
 * Defines the two-factor login mutation: callers build it from a two-factor token and a code, and
 * the Apollo runtime turns it into a request body and parses the reply. The constructor or Builder
 * checks both strings and stores them in Variables, whose marshaller writes them as $token and
 * $code for QUERY_DOCUMENT. On reply, parse hands the source to SimpleOperationResponseParser,
 * which drives Data.Mapper, then LoginWithTwoFactor.Mapper, then Fragments.Mapper, yielding a Data
 * that holds one LoginResp fragment. The marshaller chain runs the same path in reverse to write
 * Data back out, and each of the three response types caches its toString and hashCode after first
 * use.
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

import go.daltador.fragment.LoginResp;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData below has nothing to
 * convert.
 */
public final class TwoFALoginMutation
        implements Mutation<TwoFALoginMutation.Data, TwoFALoginMutation.Data, TwoFALoginMutation.Variables> {
    /**
     * Constant identifier handed out by operationId; the request composer can send it with or
     * instead of the document text, depending on the flags passed to composeRequestBody.
     */
    public static final String OPERATION_ID = "520c5425a304141ace980448c99f047257ec16e3f532a630be93d01676067a4d";

    /**
     * The mutation passes $token as the server's twofactorToken argument and $code as code. The
     * three fragment definitions travel in the same document because the selection set spreads
     * LoginResp and LoginResp spreads the other two. minify runs once at class load, so every
     * request reuses the same string.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation TwoFALogin($token: String!, $code: String!) {\n"
                    + "  loginWithTwoFactor(twofactorToken: $token, code: $code) {\n"
                    + "    __typename\n"
                    + "    ...LoginResp\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment LoginResp on LoginResponse {\n"
                    + "  __typename\n"
                    + "  me {\n"
                    + "    __typename\n"
                    + "    ...MeFragment\n"
                    + "  }\n"
                    + "  accessToken\n"
                    + "  twofactorToken\n"
                    + "  err {\n"
                    + "    __typename\n"
                    + "    ...ErrorFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment MeFragment on User {\n"
                    + "  __typename\n"
                    + "  username\n"
                    + "  displayname\n"
                    + "  avatar\n"
                    + "  partnerStatus\n"
                    + "  role\n"
                    + "  myChatBadges\n"
                    + "  myChatBadgesStr\n"
                    + "  private {\n"
                    + "    __typename\n"
                    + "    accessToken\n"
                    + "    email\n"
                    + "    emailVerified\n"
                    + "    hasSubscribed\n"
                    + "  }\n"
                    + "  subCashbacked\n"
                    + "}\n"
                    + "fragment ErrorFragment on Error {\n"
                    + "  __typename\n"
                    + "  code\n"
                    + "  message\n"
                    + "}"
    );

    /**
     * Must match the operation name declared in QUERY_DOCUMENT, TwoFALogin.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "TwoFALogin";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() always returns the same
     * instance.
     */
    private final TwoFALoginMutation.Variables variables;

    /**
     * Both arguments are checked before Variables is built, so a Variables reached through this
     * class never holds a null token or code.
     */
    public TwoFALoginMutation(String token, String code) {
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(code, "code == null");
        variables = new TwoFALoginMutation.Variables(token, code);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public TwoFALoginMutation.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call; each one creates its nested mapper up front.
     */
    public ResponseFieldMapper<TwoFALoginMutation.Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static TwoFALoginMutation.Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The other three parse overloads end here: the library parser reads the response and uses
     * this operation's responseFieldMapper to build Data.
     */
    public Response<TwoFALoginMutation.Data> parse(BufferedSource source,
                                                   ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in an okio Buffer so the overload above can read them as a BufferedSource.
     */
    public Response<TwoFALoginMutation.Data> parse(ByteString byteString,
                                                   ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    public Response<TwoFALoginMutation.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same fallback for raw bytes; the call passes through the ByteString overload and then the
     * Buffer wrapper before reaching the parser.
     */
    public Response<TwoFALoginMutation.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * QUERY_DOCUMENT text.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same flags as the overload above, with the default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller set both flags directly; the two overloads above fix them at false and true.
     */
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The response type and the wrapped type are the same Data, so the value is returned
     * unchanged.
     */
    public TwoFALoginMutation.Data wrapData(TwoFALoginMutation.Data data) {
        return data;
    }

    /**
     * Collects token and code in any order; nothing is checked until build, so setters accept null
     * and the last call for a field wins.
     */
    public static final class Builder {
        private String token;

        private String code;

        Builder() {
        }

        public TwoFALoginMutation.Builder token(String token) {
            this.token = token;
            return this;
        }

        public TwoFALoginMutation.Builder code(String code) {
            this.code = code;
            return this;
        }

        /**
         * Fails on the first unset field, token before code; the constructor then repeats the same
         * checks.
         */
        public TwoFALoginMutation build() {
            Utils.checkNotNull(token, "token == null");
            Utils.checkNotNull(code, "code == null");
            return new TwoFALoginMutation(token, code);
        }
    }

    /**
     * Holds the two strings twice: as fields for the accessors and marshaller, and in valueMap
     * keyed by the variable names the document uses.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps token before code in insertion order; transient leaves the map out
         * of Java serialization while the final fields stay in.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String token;

        private final String code;

        /**
         * Package-private, so code outside go.daltador gets Variables only through the mutation's
         * constructor or Builder.
         */
        Variables(String token, String code) {
            this.token = token;
            this.code = code;
            valueMap.put("token", token);
            valueMap.put("code", code);
        }

        public String token() {
            return this.token;
        }

        public String code() {
            return this.code;
        }

        /**
         * Read-only view over the live map; callers cannot add or remove variables through it.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes token first, then code, under the same keys as valueMap; the names must match
         * $token and $code in QUERY_DOCUMENT.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("token", token);
                    writer.writeString("code", code);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * One object field whose response name and field name are both loginWithTwoFactor. Its
         * argument map binds the server argument twofactorToken to the variable token and code to
         * the variable code, and the false flag marks the field as not optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("loginWithTwoFactor", "loginWithTwoFactor",
                        new UnmodifiableMapBuilder<String, Object>(2)
                                .put("twofactorToken",
                                        new UnmodifiableMapBuilder<String, Object>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "token")
                                                .build())
                                .put("code",
                                        new UnmodifiableMapBuilder<String, Object>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "code")
                                                .build())
                                .build(), false, Collections.<ResponseField.Condition>emptyList())};

        final LoginWithTwoFactor loginWithTwoFactor;

        /**
         * Cached string and hash. volatile makes a value written by one thread visible to others,
         * and because the fields they derive from are final, two threads racing to fill the cache
         * compute the same value.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null object, so the methods below use the field without null checks.
         */
        public Data(LoginWithTwoFactor loginWithTwoFactor) {
            this.loginWithTwoFactor = Utils.checkNotNull(loginWithTwoFactor, "loginWithTwoFactor == null");
        }

        public LoginWithTwoFactor loginWithTwoFactor() {
            return this.loginWithTwoFactor;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes the object under the single entry of $responseFields and lets
                    // LoginWithTwoFactor's marshaller fill in its contents.
                    writer.writeObject($responseFields[0], loginWithTwoFactor.marshaller());
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "loginWithTwoFactor=" + loginWithTwoFactor
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return (this.loginWithTwoFactor.equals(that.loginWithTwoFactor));
            }
            return false;
        }

        /**
         * Multiplies the start value 1 by 1000003 and XORs in the field's hash; for a field hash
         * of 0 the result is 1000003. The flag, not a zero check, marks the cache as filled, so a
         * real hash of 0 is still cached.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= loginWithTwoFactor.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<TwoFALoginMutation.Data> {
            /**
             * One nested mapper per Data.Mapper, reused for every map call.
             */
            final LoginWithTwoFactor.Mapper loginWithTwoFactorFieldMapper = new LoginWithTwoFactor.Mapper();

            public Data map(ResponseReader reader) {
                // readObject passes the anonymous reader a reader positioned inside the
                // loginWithTwoFactor object, which the nested mapper then consumes.
                final LoginWithTwoFactor loginWithTwoFactor = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LoginWithTwoFactor>() {
                    public LoginWithTwoFactor read(ResponseReader reader) {
                        return loginWithTwoFactorFieldMapper.map(reader);
                    }
                });
                return new Data(loginWithTwoFactor);
            }
        }
    }

    /**
     * Result of the mutation: the __typename string plus the LoginResp fragment read from the same
     * response object.
     */
    public static class LoginWithTwoFactor {
        /**
         * Both reading and writing below use only index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
                 };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public LoginWithTwoFactor(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes __typename first and then the fragment's fields into the same object,
                    // matching the order in which the mapper reads them.
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "LoginWithTwoFactor{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof LoginWithTwoFactor) {
                LoginWithTwoFactor that = (LoginWithTwoFactor) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Combines two fields in order: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash,
         * with int overflow wrapping, so swapping the two hashes generally changes the result.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<LoginWithTwoFactor> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            /**
             * __typename is read before the fragment, and from the same reader, because fragment
             * fields sit at the same level of the object rather than under a nested key.
             */
            public LoginWithTwoFactor map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new LoginWithTwoFactor(__typename, fragments);
            }
        }

        /**
         * Wraps the single fragment spread on this object, LoginResp; the constructor check keeps
         * a null fragment out.
         */
        public static class Fragments {
            final LoginResp loginResp;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(LoginResp loginResp) {
                this.loginResp = Utils.checkNotNull(loginResp, "loginResp == null");
            }

            public LoginResp loginResp() {
                return this.loginResp;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges LoginResp's fields into the enclosing object
                        // instead of nesting them under a key.
                        writer.writeFragment(loginResp.marshaller());
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "loginResp=" + loginResp
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.loginResp.equals(that.loginResp));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= loginResp.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The fragment entry is keyed on __typename with an empty condition list, and map
                 * uses it to ask the reader for the LoginResp fields.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final LoginResp.Mapper loginRespFieldMapper = new LoginResp.Mapper();

                public Fragments map(ResponseReader reader) {
                    // readFragment hands the reader to LoginResp.Mapper, whose fields live in the
                    // object already opened by LoginWithTwoFactor.Mapper.
                    final LoginResp loginResp = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<LoginResp>() {
                        public LoginResp read(ResponseReader reader) {
                            return loginRespFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(loginResp);
                }
            }
        }
    }
}
