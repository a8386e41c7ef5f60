/*
 * Holds one immutable, null-checked copy of the livestream fields that a GraphQL fragment selects,
 * and converts it to and from Apollo's response form. The outer Mapper reads the top-level values
 * through a ResponseReader, hands each nested object to the Language, Creator or Category mapper,
 * then builds the outer object. marshaller() walks the same fields in the same order to write them
 * back. Both directions index each class's static $responseFields array by position, so the array
 * order, the reads and the writes must stay aligned. Each class builds its toString and hashCode
 * results on first use and caches them in volatile fields.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;

import java.util.Collections;

public class StreamHostFragment implements GraphqlFragment {
    /**
     * GraphQL text of the fragment. Its selection set lists the same six top-level fields and the
     * same nested fields that $responseFields and the nested classes declare. Adding a field here
     * therefore needs a matching descriptor, field, constructor argument, read in Mapper and write
     * in marshaller().
     */
    public static final String FRAGMENT_DEFINITION = "fragment StreamHostFragment on Livestream {\n"
            + "  __typename\n"
            + "  permlink\n"
            + "  thumbnailUrl\n"
            + "  language {\n"
            + "    __typename\n"
            + "    language\n"
            + "  }\n"
            + "  creator {\n"
            + "    __typename\n"
            + "    username\n"
            + "    displayname\n"
            + "  }\n"
            + "  category {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "}";

    /**
     * Descriptors in the order the mapper reads and the marshaller writes: index 0 is __typename,
     * 1 is permlink, 2 is thumbnailUrl as the URL custom scalar, and 3 to 5 are the nested
     * objects. Each passes false for optional and has no conditions, which matches the
     * constructor's null checks.
     */
    final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false,
            Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("permlink", "permlink", null,
            false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("thumbnailUrl",
            "thumbnailUrl", null, false, CustomType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("language", "language", null, false,
            Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("creator", "creator", null,
            false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("category", "category",
            null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final String permlink;

    /**
     * Holds the URL custom scalar as a plain String. It is read and written through the
     * custom-type descriptor at index 2, not as a string field.
     */
    final String thumbnailUrl;

    final StreamHostFragment.Language language;

    final StreamHostFragment.Creator creator;

    final StreamHostFragment.Category category;

    /**
     * Cached result of toString. The cache stays valid because every field is final and set once
     * in the constructor.
     */
    private volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. A stored value of 0 cannot mean "not
     * computed", which is why the separate flag exists.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public StreamHostFragment(String __typename, String permlink, String thumbnailUrl,
            StreamHostFragment.Language language, StreamHostFragment.Creator creator,
            StreamHostFragment.Category category) {
        // Every argument is null-checked, so the other methods dereference fields without guards.
        // A response that lacks one of these fields makes Mapper.map fail here rather than later.
        this.__typename = Utils.checkNotNull(__typename,  "__typename == null");
        this.permlink = Utils.checkNotNull(permlink,  "permlink == null");
        this.thumbnailUrl = Utils.checkNotNull(thumbnailUrl,  "thumbnailUrl == null");
        this.language = Utils.checkNotNull(language,  "language == null");
        this.creator = Utils.checkNotNull(creator,  "creator == null");
        this.category = Utils.checkNotNull(category,  "category == null");
    }

    public String __typename() {
        return this.__typename;
    }

    public String permlink() {
        return this.permlink;
    }

    public String thumbnailUrl() {
        return this.thumbnailUrl;
    }

    public StreamHostFragment.Language language() {
        return this.language;
    }

    public StreamHostFragment.Creator creator() {
        return this.creator;
    }

    public StreamHostFragment.Category category() {
        return this.category;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        // Each call returns a new anonymous marshaller bound to this instance. Nothing is written
        // until marshal is called with a writer.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], StreamHostFragment.this.__typename);
                writer.writeString($responseFields[1], StreamHostFragment.this.permlink);
                // The cast is needed because writeCustom takes a CustomTypeField while the array
                // is typed as ResponseField. Index 2 was built with forCustomType, so the cast
                // holds.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], StreamHostFragment.this.thumbnailUrl);
                // Nested objects are written by handing each one's own marshaller to the writer,
                // so their fields go out through their own descriptors.
                writer.writeObject($responseFields[3], StreamHostFragment.this.language.marshaller());
                writer.writeObject($responseFields[4], StreamHostFragment.this.creator.marshaller());
                writer.writeObject($responseFields[5], StreamHostFragment.this.category.marshaller());
            }
        };
    }

    @Override
    public String toString() {
        // Two threads may both build the string at once, but they build equal values, so whichever
        // write lands last gives the same result.
        if ($toString == null) {
            $toString = "StreamHostFragment{"
                    + "__typename=" + __typename + ", "
                    + "permlink=" + permlink + ", "
                    + "thumbnailUrl=" + thumbnailUrl + ", "
                    + "language=" + language + ", "
                    + "creator=" + creator + ", "
                    + "category=" + category
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (o instanceof StreamHostFragment) {
            StreamHostFragment that = (StreamHostFragment) o;
            // No field can be null, so comparing each field with equals cannot throw. Nested
            // objects compare through their own field-by-field equals.
            return this.__typename.equals(that.__typename)
                    && this.permlink.equals(that.permlink)
                    && this.thumbnailUrl.equals(that.thumbnailUrl)
                    && this.language.equals(that.language)
                    && this.creator.equals(that.creator)
                    && this.category.equals(that.category);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each step multiplies the running value by 1000003 and XORs in the next
        // field's hash, letting int overflow wrap. Fields are mixed in the same order that equals
        // compares them, so equal objects get equal hashes, while swapping two fields' values
        // usually changes the result.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= permlink.hashCode();
            h *= 1000003;
            h ^= thumbnailUrl.hashCode();
            h *= 1000003;
            h ^= language.hashCode();
            h *= 1000003;
            h ^= creator.hashCode();
            h *= 1000003;
            h ^= category.hashCode();
            // The hash is stored before the flag is set. A thread that reads the flag as true
            // therefore also sees the stored hash, not the default 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Value for the livestream's language object. It has the same null checks and caching as the
     * outer class, over two string fields.
     */
    public static class Language {
        /**
         * Index 0 is __typename and index 1 is language; this class's Mapper and marshaller rely
         * on these positions.
         */
        final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false,
                Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("language", "language", null,
                false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final String language;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Language(String __typename, String language) {
            this.__typename = Utils.checkNotNull(__typename,  "__typename == null");
            this.language = Utils.checkNotNull(language,  "language == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String language() {
            return this.language;
        }

        /**
         * The outer marshaller passes this to writeObject for its index 3. Both fields are written
         * as plain strings.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], StreamHostFragment.Language.this.__typename);
                    writer.writeString($responseFields[1], StreamHostFragment.Language.this.language);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Language{"
                        + "__typename=" + __typename + ", "
                        + "language=" + language
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StreamHostFragment.Language) {
                StreamHostFragment.Language that = (StreamHostFragment.Language) o;
                return this.__typename.equals(that.__typename)
                        && this.language.equals(that.language);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With two fields the hash is ((1 * 1000003) ^ hash(__typename)) * 1000003 ^
            // hash(language), with int wraparound.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= language.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no state, so the outer Mapper keeps one instance and reuses it for every response.
         */
        public static final class Mapper implements ResponseFieldMapper<StreamHostFragment.Language> {
            @Override
            public StreamHostFragment.Language map(ResponseReader reader) {
                // Reads follow descriptor order. A missing value comes back to the constructor,
                // which rejects null.
                final String __typename = reader.readString($responseFields[0]);
                final String language = reader.readString($responseFields[1]);
                return new StreamHostFragment.Language(__typename, language);
            }
        }
    }

    /**
     * Value for the livestream's creator object with three string fields, indexed 0 to 2 in
     * $responseFields as __typename, username and displayname.
     */
    public static class Creator {
        final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false,
                Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("username", "username", null,
                false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("displayname",
                "displayname", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final String username;

        final String displayname;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Creator(String __typename, String username, String displayname) {
            this.__typename = Utils.checkNotNull(__typename,  "__typename == null");
            this.username = Utils.checkNotNull(username,  "username == null");
            this.displayname = Utils.checkNotNull(displayname,  "displayname == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String username() {
            return this.username;
        }

        public String displayname() {
            return this.displayname;
        }

        /**
         * The outer marshaller passes this to writeObject for its index 4. The three strings are
         * written in descriptor order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], StreamHostFragment.Creator.this.__typename);
                    writer.writeString($responseFields[1], StreamHostFragment.Creator.this.username);
                    writer.writeString($responseFields[2], StreamHostFragment.Creator.this.displayname);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Creator{"
                        + "__typename=" + __typename + ", "
                        + "username=" + username + ", "
                        + "displayname=" + displayname
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StreamHostFragment.Creator) {
                StreamHostFragment.Creator that = (StreamHostFragment.Creator) o;
                // Fields are compared in the same order that hashCode mixes them. The && chain
                // stops at the first field that differs.
                return this.__typename.equals(that.__typename)
                        && this.username.equals(that.username)
                        && this.displayname.equals(that.displayname);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR scheme as the outer class, applied to three fields, so the
            // result goes through three multiplications by 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= username.hashCode();
                h *= 1000003;
                h ^= displayname.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no state; the outer Mapper reuses one instance for every response.
         */
        public static final class Mapper implements ResponseFieldMapper<StreamHostFragment.Creator> {
            @Override
            public StreamHostFragment.Creator map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String username = reader.readString($responseFields[1]);
                final String displayname = reader.readString($responseFields[2]);
                return new StreamHostFragment.Creator(__typename, username, displayname);
            }
        }
    }

    /**
     * Value for the livestream's category object. Its id uses the ID custom scalar but is carried
     * as a String.
     */
    public static class Category {
        /**
         * Index 0 is __typename as a string; index 1 is id, built with forCustomType and
         * CustomType.ID, so reads and writes of it must go through the custom-type methods.
         */
        final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false,
                Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false,
                CustomType.ID, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final String id;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Category(String __typename, String id) {
            this.__typename = Utils.checkNotNull(__typename,  "__typename == null");
            this.id = Utils.checkNotNull(id,  "id == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], StreamHostFragment.Category.this.__typename);
                    // The cast is needed because writeCustom takes a CustomTypeField; index 1 was
                    // built with forCustomType, so the cast holds.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], StreamHostFragment.Category.this.id);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Category{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StreamHostFragment.Category) {
                StreamHostFragment.Category that = (StreamHostFragment.Category) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked case: after the first multiply h is 1000003. If hash(__typename) were 0, h
            // would stay 1000003, and the next multiply gives 1000006000009, which wraps in int to
            // -721379959 before the XOR with hash(id).
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<StreamHostFragment.Category> {
            @Override
            public StreamHostFragment.Category map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readCustomType reads the ID scalar through its descriptor. Assigning the result
                // to a String fixes the generic return type.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new StreamHostFragment.Category(__typename, id);
            }
        }
    }

    /**
     * Entry point for reading the fragment from a response. Each Mapper instance creates the three
     * nested mappers once and reuses them on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<StreamHostFragment> {
        final StreamHostFragment.Language.Mapper languageFieldMapper = new Language.Mapper();

        final StreamHostFragment.Creator.Mapper creatorFieldMapper = new Creator.Mapper();

        final StreamHostFragment.Category.Mapper categoryFieldMapper = new Category.Mapper();

        @Override
        public StreamHostFragment map(ResponseReader reader) {
            // Top-level values are read in descriptor order. thumbnailUrl goes through the
            // custom-type read because index 2 is the URL scalar.
            final String __typename = reader.readString($responseFields[0]);
            final String permlink = reader.readString($responseFields[1]);
            final String thumbnailUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
            // The reader calls this ObjectReader with a reader for the nested language object, and
            // the callback delegates to the shared Language mapper.
            final StreamHostFragment.Language language = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<StreamHostFragment.Language>() {
                @Override
                public StreamHostFragment.Language read(ResponseReader reader) {
                    return languageFieldMapper.map(reader);
                }
            });
            // Same pattern as language, with descriptor index 4 and the shared Creator mapper.
            final StreamHostFragment.Creator creator = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<StreamHostFragment.Creator>() {
                @Override
                public StreamHostFragment.Creator read(ResponseReader reader) {
                    return creatorFieldMapper.map(reader);
                }
            });
            // Same pattern again, with descriptor index 5 and the shared Category mapper.
            final StreamHostFragment.Category category = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<StreamHostFragment.Category>() {
                @Override
                public StreamHostFragment.Category read(ResponseReader reader) {
                    return categoryFieldMapper.map(reader);
                }
            });
            // If any read returned null, the constructor's checks reject it here. map therefore
            // either returns a fully filled fragment or fails.
            return new StreamHostFragment(__typename, permlink, thumbnailUrl, language, creator, category);
        }
    }
}
