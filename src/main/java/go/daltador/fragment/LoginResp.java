/*
 * Holds the result of a login call as an immutable GraphQL fragment value: the object typename,
 * the optional signed-in user, an access token, a two-factor token and an optional error. The
 * Mapper builds it from a ResponseReader by reading the entries of $responseFields in index order.
 * It hands the me and err objects to the nested Me and Err mappers, which parse MeFragment and
 * ErrorFragment data out of those same objects. marshaller() walks the same entries in the same
 * order to write the value back, and toString and hashCode are computed on first use and cached in
 * volatile fields.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

// 登录的返回数据
public class LoginResp implements GraphqlFragment {

    /**
     * The query text for this fragment; the selection it lists (typename, me with MeFragment, the
     * two tokens, err with ErrorFragment) lines up with the entries of $responseFields and the
     * fields this class holds.
     */
    public static final String FRAGMENT_DEFINITION = "fragment LoginResp on LoginResponse {\n  __typename\n  me {\n    __typename\n    ...MeFragment\n  }\n  accessToken\n  twofactorToken\n  err {\n    __typename\n    ...ErrorFragment\n  }\n}";

    /**
     * Field descriptors used by position: index 0 is __typename, 1 me, 2 accessToken, 3
     * twofactorToken, 4 err. The fourth argument marks a field optional, so only __typename is
     * required. The Mapper and the marshaller both index into this array, so reordering it means
     * changing both.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("me", "me", null, true, Collections.emptyList()), ResponseField.forString("accessToken", "accessToken", null, true, Collections.emptyList()), ResponseField.forString("twofactorToken", "twofactorToken", null, true, Collections.emptyList()), ResponseField.forObject("err", "err", null, true, Collections.emptyList())};
    final String __typename;

    final Me me;

    final String accessToken;

    final String twofactorToken;

    final Err err;

    /**
     * Cache for toString, filled on the first call; the fields are final, so the cached text never
     * goes stale.
     */
    private transient volatile String $toString;

    /**
     * Cached hash value, meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, and a null typename fails here with the given message; the other
     * four arguments may be null when the response left them out.
     */
    public LoginResp(String __typename, Me me, String accessToken, String twofactorToken, Err err) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.me = me;
        this.accessToken = accessToken;
        this.twofactorToken = twofactorToken;
        this.err = err;
    }

    public String __typename() {
        return this.__typename;
    }

    public Me me() {
        return this.me;
    }

    public String accessToken() {
        return this.accessToken;
    }

    public String twofactorToken() {
        return this.twofactorToken;
    }

    public Err err() {
        return this.err;
    }

    /**
     * Writes the fields in the order of $responseFields. A null me or err is written as a null
     * object rather than through a nested marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {

            public void marshal(ResponseWriter writer) {
                writer.writeString(LoginResp.$responseFields[0], LoginResp.this.__typename);
                // A nested object is written by passing its own marshaller, so Me goes on to write
                // its typename and then its MeFragment.
                writer.writeObject(LoginResp.$responseFields[1], LoginResp.this.me != null ? LoginResp.this.me.marshaller() : null);
                writer.writeString(LoginResp.$responseFields[2], LoginResp.this.accessToken);
                writer.writeString(LoginResp.$responseFields[3], LoginResp.this.twofactorToken);
                writer.writeObject(LoginResp.$responseFields[4], LoginResp.this.err != null ? LoginResp.this.err.marshaller() : null);
            }
        };
    }

    public String toString() {
        // Two threads may both build the string on first use; they produce equal text because
        // every field it reads is final.
        if (this.$toString == null) {
            this.$toString = "LoginResp{" + "__typename=" + this.__typename + ", " + "me=" + this.me + ", " + "accessToken=" + this.accessToken + ", " + "twofactorToken=" + this.twofactorToken + ", " + "err=" + this.err + "}";
        }
        return this.$toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LoginResp) {
            LoginResp that = (LoginResp) o;
            // __typename is compared without a null check because the constructor rejects null;
            // the nullable fields count as equal when both are null. Because the test is
            // instanceof, a subclass instance with the same values also compares equal.
            return (this.__typename.equals(that.__typename)) && ((this.me == null) ? (that.me == null) : this.me.equals(that.me)) && ((this.accessToken == null) ? (that.accessToken == null) : this.accessToken.equals(that.accessToken)) && ((this.twofactorToken == null) ? (that.twofactorToken == null) : this.twofactorToken.equals(that.twofactorToken)) && ((this.err == null) ? (that.err == null) : this.err.equals(that.err));
        }
        return false;
    }

    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Mixes in each field by multiplying by 1000003 and then XORing that field's hash,
            // with null adding 0, and int overflow wraps silently. For example, with a typename
            // hash of 5 and all other fields null, the first step gives 1000003 ^ 5 = 1000006.
            // Each later step only multiplies, because it XORs 0.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= ((this.me == null) ? 0 : this.me.hashCode());
            h *= 1000003;
            h ^= ((this.accessToken == null) ? 0 : this.accessToken.hashCode());
            h *= 1000003;
            h ^= ((this.twofactorToken == null) ? 0 : this.twofactorToken.hashCode());
            h *= 1000003;
            h ^= ((this.err == null) ? 0 : this.err.hashCode());
            // The hash is stored before the flag is set, so under volatile ordering a thread that
            // sees the flag true also sees the stored value.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * The two nested mappers are created once per Mapper and reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<LoginResp> {
        final LoginResp.Me.Mapper meFieldMapper = new LoginResp.Me.Mapper();

        final LoginResp.Err.Mapper errFieldMapper = new LoginResp.Err.Mapper();

        public LoginResp map(ResponseReader reader) {
            String __typename = reader.readString(LoginResp.$responseFields[0]);
            // The ObjectReader is invoked for a present me object; when me is absent the local
            // stays null, which the constructor accepts because the field is optional.
            LoginResp.Me me = reader.readObject(LoginResp.$responseFields[1], new ResponseReader.ObjectReader<Me>() {

                public LoginResp.Me read(ResponseReader reader) {
                    return LoginResp.Mapper.this.meFieldMapper.map(reader);
                }
            });
            // Fields are read in the same index order the marshaller writes them.
            String accessToken = reader.readString(LoginResp.$responseFields[2]);
            String twofactorToken = reader.readString(LoginResp.$responseFields[3]);
            LoginResp.Err err = reader.readObject(LoginResp.$responseFields[4], new ResponseReader.ObjectReader<Err>() {

                public LoginResp.Err read(ResponseReader reader) {
                    return LoginResp.Mapper.this.errFieldMapper.map(reader);
                }
            });
            return new LoginResp(__typename, me, accessToken, twofactorToken, err);
        }
    }

    /**
     * Error part of the login result: its own typename plus the ErrorFragment parsed from the same
     * object, both required.
     */
    public static class Err {
        /**
         * Only index 0 is read or written, for the err object's own typename.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Err(String __typename, Fragments fragments) {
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
                    writer.writeString(LoginResp.Err.$responseFields[0], LoginResp.Err.this.__typename);
                    // No field descriptor is written for the fragment; the fragment marshaller
                    // writes its fields into the same err object, right after the typename.
                    LoginResp.Err.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Wraps the ErrorFragment parsed from the err object's own fields; null is rejected at
         * construction, so the methods below dereference it without checks.
         */
        public static class Fragments {
            final ErrorFragment errorFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ErrorFragment errorFragment) {
                this.errorFragment = Utils.checkNotNull(errorFragment, "errorFragment == null");
            }

            public ErrorFragment errorFragment() {
                return this.errorFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {

                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(LoginResp.Err.Fragments.this.errorFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" + "errorFragment=" + this.errorFragment + "}";
                }
                return this.$toString;
            }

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

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With one field the hash is 1000003 ^ errorFragment.hashCode(); a fragment
                    // hash of 0, for instance, gives 1000003.
                    h ^= this.errorFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A single fragment entry keyed on __typename with no conditions, passed to
                 * readFragment so that the ErrorFragment mapper reads from the current err object.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();

                public LoginResp.Err.Fragments map(ResponseReader reader) {
                    // The reader positioned on the err object is passed through, so ErrorFragment
                    // sees the err fields themselves, not a nested object.
                    ErrorFragment errorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ErrorFragment>() {

                        public ErrorFragment read(ResponseReader reader) {
                            return LoginResp.Err.Fragments.Mapper.this.errorFragmentFieldMapper.map(reader);
                        }
                    });
                    return new LoginResp.Err.Fragments(errorFragment);
                }
            }
        }

        /**
         * The text nests the Fragments text, as Err{__typename=...,
         * fragments=Fragments{errorFragment=...}}.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Err{" + "__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Err) {
                Err that = (Err) o;
                // Both fields are non-null by construction, so neither side needs a null check.
                return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Err> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public LoginResp.Err map(ResponseReader reader) {
                String __typename = reader.readString(LoginResp.Err.$responseFields[0]);
                // The typename is read first, and then the fragments mapper reads ErrorFragment
                // from the same reader. A null result from either step makes a constructor throw,
                // so no partial Err is returned.
                LoginResp.Err.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new LoginResp.Err(__typename, fragments);
            }
        }
    }

    /**
     * User part of the login result, built like Err: a required typename and a required Fragments
     * holding the MeFragment read from the same me object.
     */
    public static class Me {
        /**
         * As in Err, the mapper and the marshaller use only index 0.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Me(String __typename, Fragments fragments) {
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
                    writer.writeString(LoginResp.Me.$responseFields[0], LoginResp.Me.this.__typename);
                    // Writes the MeFragment fields into this me object right after its typename.
                    LoginResp.Me.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Holds the MeFragment; null is rejected at construction, so equality, hashing and
         * marshalling use it directly.
         */
        public static class Fragments {
            final MeFragment meFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(MeFragment meFragment) {
                this.meFragment = Utils.checkNotNull(meFragment, "meFragment == null");
            }

            public MeFragment meFragment() {
                return this.meFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {

                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(LoginResp.Me.Fragments.this.meFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" + "meFragment=" + this.meFragment + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.meFragment.equals(that.meFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.meFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The same conditionless fragment entry as in Err, here feeding the MeFragment
                 * mapper.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                final MeFragment.Mapper meFragmentFieldMapper = new MeFragment.Mapper();

                public LoginResp.Me.Fragments map(ResponseReader reader) {
                    // The reader stays on the me object, so MeFragment is parsed from the me
                    // fields themselves.
                    MeFragment meFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MeFragment>() {

                        public MeFragment read(ResponseReader reader) {
                            return LoginResp.Me.Fragments.Mapper.this.meFragmentFieldMapper.map(reader);
                        }
                    });
                    return new LoginResp.Me.Fragments(meFragment);
                }
            }
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Me{" + "__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Me) {
                Me that = (Me) o;
                // Two Me values are equal when their typename and their Fragments, and through it
                // their MeFragment, are equal.
                return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Same mixing as LoginResp over two fields: h becomes (1000003 ^ typename hash) *
                // 1000003 ^ fragments hash, wrapping on overflow.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Me> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public LoginResp.Me map(ResponseReader reader) {
                String __typename = reader.readString(LoginResp.Me.$responseFields[0]);
                // Reads the typename and then delegates to the fragments mapper with the same
                // reader. A missing typename or MeFragment ends in an exception from the
                // constructors rather than a partial Me.
                LoginResp.Me.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new LoginResp.Me(__typename, fragments);
            }
        }
    }
}
