/*
 * Builds one GraphQL query that sends a single required text variable and reads back, under
 * search, up to ten livestreams, each with a creator whose user fields come from UserFragment. The
 * outer class gives the client runtime the query text, operation id, name, variables and a root
 * response mapper. Parsing runs top-down: Data.Mapper reads search through Search.Mapper, which
 * reads livestreams through Livestreams.Mapper, which maps each list entry with List.Mapper, which
 * reads the creator through Creator.Mapper, its Fragments.Mapper and finally UserFragment.Mapper.
 * Each response class's marshaller walks the same tree back out to a ResponseWriter, using the
 * field descriptors in its static $responseFields array at the same indexes its mapper reads.
 * Response objects never change after construction, so each caches toString and hashCode on first
 * use.
 */
package go.daltador;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.fragment.UserFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Data is both the raw and the wrapped result type, which is why wrapData can return its argument
 * unchanged; Variables carries the one text argument.
 */
public final class SearchLiveQuery implements Query<SearchLiveQuery.Data, SearchLiveQuery.Data, SearchLiveQuery.Variables> {
    /**
     * Public constant with the same id that operationId() returns, readable without building an
     * instance.
     */
    public static final String OPERATION_ID = "6e084121259169d27c78bb68d1ae1601ba54395a80d4aac7c454e184032b0ce5";
    /**
     * Full query text, including the UserFragment definition that the ...UserFragment spread
     * relies on; its first: 10 argument matches the first=10 argument map in
     * Search.$responseFields, so a change to one should be mirrored in the other.
     */
    public static final String QUERY_DOCUMENT = "query SearchLive($text: String!) {\n"
            + "  search(text: $text) {\n"
            + "    __typename\n"
            + "    livestreams(first: 10) {\n"
            + "      __typename\n"
            + "      list {\n"
            + "        __typename\n"
            + "        creator {\n"
            + "          __typename\n"
            + "          ...UserFragment\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment UserFragment on User {\n"
            + "  __typename\n"
            + "  username\n"
            + "  displayname\n"
            + "  avatar\n"
            + "  partnerStatus\n"
            + "  role\n"
            + "}";
    /**
     * One shared name object, SearchLive, matching the operation name in the query text; every
     * instance returns it from name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "SearchLive";
        }
    };
    /**
     * Set once in the constructor and handed to the runtime through variables() when the request
     * is built.
     */
    private final SearchLiveQuery.Variables variables;

    /**
     * Rejects a null text before Variables is built, so Variables gets no null through this path.
     */
    public SearchLiveQuery(@NotNull String text) {
        Utils.checkNotNull(text, "text == null");
        this.variables = new SearchLiveQuery.Variables(text);
    }

    /**
     * Returns the same value as OPERATION_ID, written out a second time, so both places have to
     * change together.
     */
    public String operationId() {
        return "6e084121259169d27c78bb68d1ae1601ba54395a80d4aac7c454e184032b0ce5";
    }

    /**
     * Returns the same text as QUERY_DOCUMENT, written out a second time, so an edit to the query
     * must be made in both places.
     */
    public String queryDocument() {
        return "query SearchLive($text: String!) {\n  search(text: $text) {\n    __typename\n    livestreams(first: 10) {\n      __typename\n      list {\n        __typename\n        creator {\n          __typename\n          ...UserFragment\n        }\n      }\n    }\n  }\n}\nfragment UserFragment on User {\n  __typename\n  username\n  displayname\n  avatar\n  partnerStatus\n  role\n}";
    }

    public SearchLiveQuery.Data wrapData(SearchLiveQuery.Data data) {
        return data;
    }

    public SearchLiveQuery.Variables variables() {
        return this.variables;
    }

    /**
     * Each call gives a new root mapper; that mapper creates its child mappers once, as fields,
     * and reuses them for every list entry it reads.
     */
    public ResponseFieldMapper<SearchLiveQuery.Data> responseFieldMapper() {
        return new SearchLiveQuery.Data.Mapper();
    }

    @NotNull
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Alternative to the constructor: text can be set at any point before build, and build is
     * where a missing text is caught.
     */
    public static SearchLiveQuery.Builder builder() {
        return new SearchLiveQuery.Builder();
    }

    public static final class Builder {
        @NotNull
        private String text;

        Builder() {
        }

        /**
         * Stores the value unchecked, null included; the check happens only in build. Returns this
         * so calls can be chained.
         */
        public SearchLiveQuery.Builder text(@NotNull String text) {
            this.text = text;
            return this;
        }

        /**
         * Checks text here, and the constructor checks it again; a builder on which text() was
         * never called fails at this line with the message text == null.
         */
        public SearchLiveQuery build() {
            Utils.checkNotNull(this.text, "text == null");
            return new SearchLiveQuery(this.text);
        }
    }

    /**
     * One livestream creator: its __typename plus the UserFragment fields, which the response
     * carries at this same object level rather than nested under a key of their own.
     */
    public static class Creator {
        /**
         * Index 0 reads __typename as a required string; index 1 is a fragment condition declared
         * on the __typename key and limited to the User type, which Mapper uses to decide whether
         * the UserFragment fields can be read.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("User"))};
        @NotNull
        final String __typename;
        @NotNull
        private final SearchLiveQuery.Creator.Fragments fragments;
        /**
         * Caches are volatile so a value written by one thread is visible to others; if two
         * threads both compute, they get the same result because the fields never change.
         */
        private volatile String $toString;
        private volatile int $hashCode;
        /**
         * A separate flag is needed because 0 is a possible hash and so cannot stand for not yet
         * computed.
         */
        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null fails at once with the matching message.
         */
        public Creator(@NotNull String __typename, @NotNull SearchLiveQuery.Creator.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public SearchLiveQuery.Creator.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes __typename first, then lets fragments write the UserFragment fields
                    // into the same writer, so they sit beside __typename in this object.
                    writer.writeString(SearchLiveQuery.Creator.$responseFields[0], SearchLiveQuery.Creator.this.__typename);
                    SearchLiveQuery.Creator.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            // Built on the first call only; later calls return the cached string.
            if (this.$toString == null) {
                this.$toString = "Creator{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SearchLiveQuery.Creator) {
                SearchLiveQuery.Creator that = (SearchLiveQuery.Creator)o;
                // Value equality field by field; no null checks are needed because the constructor
                // forbids null fields.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Mixes the fields as ((1 * 1000003) ^ h1) * 1000003 ^ h2, with int overflow wrapping;
            // with h1 = 0 and h2 = 0 the result is 1000003 * 1000003 = 1000006000009, which wraps
            // to -721379959.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // The value is stored before the flag is set, so a thread that sees the flag true
                // also reads the finished hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Reads one creator object; fragmentsFieldMapper is created once per Mapper and reused for
         * every creator it maps.
         */
        public static final class Mapper implements ResponseFieldMapper<SearchLiveQuery.Creator> {
            final SearchLiveQuery.Creator.Fragments.Mapper fragmentsFieldMapper = new SearchLiveQuery.Creator.Fragments.Mapper();

            public Mapper() {
            }

            public SearchLiveQuery.Creator map(ResponseReader reader) {
                String __typename = reader.readString(SearchLiveQuery.Creator.$responseFields[0]);
                // The conditional read is declared on the __typename key and passes the type name
                // to the callback as conditionalType, which Fragments.Mapper then tests.
                SearchLiveQuery.Creator.Fragments fragments = reader.readConditional(SearchLiveQuery.Creator.$responseFields[1], new ResponseReader.ConditionalTypeReader<SearchLiveQuery.Creator.Fragments>() {
                    public SearchLiveQuery.Creator.Fragments read(String conditionalType, ResponseReader reader) {
                        return SearchLiveQuery.Creator.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // A null from either read makes the constructor's checks fail, so a creator
                // without __typename or without user data is rejected here.
                return new SearchLiveQuery.Creator(__typename, fragments);
            }
        }

        /**
         * Fragment data of a creator; it holds exactly one fragment, UserFragment, which is
         * required.
         */
        public static class Fragments {
            @NotNull
            final UserFragment userFragment;
            private volatile String $toString;
            private volatile int $hashCode;
            private volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull UserFragment userFragment) {
                this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
            }

            @NotNull
            public UserFragment userFragment() {
                return this.userFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Delegates to UserFragment's own marshaller with the same writer, adding
                        // its fields to the enclosing creator object.
                        UserFragment $userFragment = SearchLiveQuery.Creator.Fragments.this.userFragment;
                        if ($userFragment != null) {
                            $userFragment.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    // Built once on first call; it includes the UserFragment's own toString.
                    this.$toString = "Fragments{userFragment=" + this.userFragment + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof SearchLiveQuery.Creator.Fragments) {
                    SearchLiveQuery.Creator.Fragments that = (SearchLiveQuery.Creator.Fragments)o;
                    // Equal only when the two UserFragment values are equal.
                    return this.userFragment.equals(that.userFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                // With one field the hash is 1000003 ^ userFragment.hashCode(); a fragment hashing
                // to 5 gives 1000003 ^ 5 = 1000006.
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.userFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Maps by the runtime type name: a UserFragment is read only when that name is listed
             * in UserFragment.POSSIBLE_TYPES.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<SearchLiveQuery.Creator.Fragments> {
                final UserFragment.Mapper userFragmentFieldMapper = new UserFragment.Mapper();

                public Mapper() {
                }

                @NotNull
                public SearchLiveQuery.Creator.Fragments map(ResponseReader reader, @NotNull String conditionalType) {
                    // For any other type name userFragment stays null, and the check that follows
                    // throws with the message userFragment == null, so a creator of a type outside
                    // that list cannot be mapped.
                    UserFragment userFragment = UserFragment.POSSIBLE_TYPES.contains(conditionalType) ? this.userFragmentFieldMapper.map(reader) : null;
                    return new SearchLiveQuery.Creator.Fragments(Utils.checkNotNull(userFragment, "userFragment == null"));
                }
            }
        }
    }

    /**
     * One entry of the livestreams list, holding its __typename and a required creator; the class
     * name hides java.util.List, so this file writes the collection type out in full.
     */
    public static class List {
        /**
         * Index 0 is the required __typename string and index 1 the required creator object; the
         * Mapper and marshaller below rely on these indexes.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("creator", "creator", null, false, Collections.emptyList())};
        @NotNull
        final String __typename;
        @NotNull
        final SearchLiveQuery.Creator creator;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public List(@NotNull String __typename, @NotNull SearchLiveQuery.Creator creator) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.creator = Utils.checkNotNull(creator, "creator == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public SearchLiveQuery.Creator creator() {
            return this.creator;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SearchLiveQuery.List.$responseFields[0], SearchLiveQuery.List.this.__typename);
                    // The creator is written as a nested object through its own marshaller.
                    writer.writeObject(SearchLiveQuery.List.$responseFields[1], SearchLiveQuery.List.this.creator.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // Built once; it nests the creator's cached string.
                this.$toString = "List{__typename=" + this.__typename + ", " + "creator=" + this.creator + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SearchLiveQuery.List) {
                SearchLiveQuery.List that = (SearchLiveQuery.List)o;
                // Equal when both __typename and creator are equal.
                return this.__typename.equals(that.__typename) && this.creator.equals(that.creator);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // Same two-field mixing as in Creator, with the creator's hash as the second
                // input.
                h ^= this.creator.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SearchLiveQuery.List> {
            /**
             * One Creator mapper shared by every list entry this Mapper reads.
             */
            final SearchLiveQuery.Creator.Mapper creatorFieldMapper = new SearchLiveQuery.Creator.Mapper();

            public Mapper() {
            }

            public SearchLiveQuery.List map(ResponseReader reader) {
                String __typename = reader.readString(SearchLiveQuery.List.$responseFields[0]);
                // readObject gives Creator.Mapper a reader positioned on the creator object.
                SearchLiveQuery.Creator creator = reader.readObject(SearchLiveQuery.List.$responseFields[1], new ResponseReader.ObjectReader<SearchLiveQuery.Creator>() {
                    public SearchLiveQuery.Creator read(ResponseReader reader) {
                        return Mapper.this.creatorFieldMapper.map(reader);
                    }
                });
                return new SearchLiveQuery.List(__typename, creator);
            }
        }
    }

    /**
     * The livestreams connection: its __typename and the list of entries requested with first: 10.
     */
    public static class Livestreams {
        /**
         * Index 1 is a required list field; an empty list is a valid value, only null is rejected
         * by the constructor.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("list", "list", null, false, Collections.emptyList())};
        @NotNull
        final String __typename;
        @NotNull
        final java.util.List<SearchLiveQuery.List> list;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public Livestreams(@NotNull String __typename, @NotNull java.util.List<SearchLiveQuery.List> list) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.list = Utils.checkNotNull(list, "list == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public java.util.List<SearchLiveQuery.List> list() {
            return this.list;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SearchLiveQuery.Livestreams.$responseFields[0], SearchLiveQuery.Livestreams.this.__typename);
                    // writeList passes the list to the ListWriter, which writes each entry as an
                    // object through that entry's own marshaller, in list order.
                    writer.writeList(SearchLiveQuery.Livestreams.$responseFields[1], SearchLiveQuery.Livestreams.this.list, new ResponseWriter.ListWriter() {
                        public void write(java.util.List $list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (SearchLiveQuery.List $listItem : (java.util.List<SearchLiveQuery.List>) $list) {
                                listItemWriter.writeObject($listItem.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Livestreams{__typename=" + this.__typename + ", " + "list=" + this.list + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SearchLiveQuery.Livestreams) {
                SearchLiveQuery.Livestreams that = (SearchLiveQuery.Livestreams)o;
                // The list comparison checks entries pairwise in order, so the same entries in
                // another order are not equal.
                return this.__typename.equals(that.__typename) && this.list.equals(that.list);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // The list's hash depends on entry order and on each entry's hashCode.
                h ^= this.list.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SearchLiveQuery.Livestreams> {
            final SearchLiveQuery.List.Mapper listFieldMapper = new SearchLiveQuery.List.Mapper();

            public Mapper() {
            }

            public SearchLiveQuery.Livestreams map(ResponseReader reader) {
                String __typename = reader.readString(SearchLiveQuery.Livestreams.$responseFields[0]);
                // For each element readList calls this ListReader, which reads the element as an
                // object and maps it with the one shared List.Mapper, keeping response order.
                java.util.List<SearchLiveQuery.List> list = reader.readList(SearchLiveQuery.Livestreams.$responseFields[1], new ResponseReader.ListReader<SearchLiveQuery.List>() {
                    public SearchLiveQuery.List read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<SearchLiveQuery.List>() {
                            public SearchLiveQuery.List read(ResponseReader reader) {
                                return Mapper.this.listFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new SearchLiveQuery.Livestreams(__typename, list);
            }
        }
    }

    /**
     * The search result object, holding __typename and the livestreams connection.
     */
    public static class Search {
        static final ResponseField[] $responseFields;
        @NotNull
        final String __typename;
        @NotNull
        final SearchLiveQuery.Livestreams livestreams;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        static {
            // The livestreams descriptor carries the argument map first=10, mirroring
            // livestreams(first: 10) in the query text.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("livestreams", "livestreams", new UnmodifiableMapBuilder(1).put("first", 10).build(), false, Collections.emptyList())};
        }

        public Search(@NotNull String __typename, @NotNull SearchLiveQuery.Livestreams livestreams) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.livestreams = Utils.checkNotNull(livestreams, "livestreams == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public SearchLiveQuery.Livestreams livestreams() {
            return this.livestreams;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SearchLiveQuery.Search.$responseFields[0], SearchLiveQuery.Search.this.__typename);
                    // Writes livestreams as a nested object, which in turn writes its list.
                    writer.writeObject(SearchLiveQuery.Search.$responseFields[1], SearchLiveQuery.Search.this.livestreams.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Search{__typename=" + this.__typename + ", " + "livestreams=" + this.livestreams + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SearchLiveQuery.Search) {
                SearchLiveQuery.Search that = (SearchLiveQuery.Search)o;
                // Equal when __typename and the whole livestreams subtree are equal.
                return this.__typename.equals(that.__typename) && this.livestreams.equals(that.livestreams);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.livestreams.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SearchLiveQuery.Search> {
            final SearchLiveQuery.Livestreams.Mapper livestreamsFieldMapper = new SearchLiveQuery.Livestreams.Mapper();

            public Mapper() {
            }

            public SearchLiveQuery.Search map(ResponseReader reader) {
                String __typename = reader.readString(SearchLiveQuery.Search.$responseFields[0]);
                // Hands a reader for the livestreams object to the shared Livestreams.Mapper.
                SearchLiveQuery.Livestreams livestreams = reader.readObject(SearchLiveQuery.Search.$responseFields[1], new ResponseReader.ObjectReader<SearchLiveQuery.Livestreams>() {
                    public SearchLiveQuery.Livestreams read(ResponseReader reader) {
                        return Mapper.this.livestreamsFieldMapper.map(reader);
                    }
                });
                return new SearchLiveQuery.Search(__typename, livestreams);
            }
        }
    }

    /**
     * Root of the response, created by the mapper from responseFieldMapper(); a response without
     * search cannot be mapped.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields;
        @NotNull
        final SearchLiveQuery.Search search;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        static {
            // The text argument of search is a map with kind Variable and variableName text, which
            // refers to the operation's $text variable rather than a fixed string.
            $responseFields = new ResponseField[]{ResponseField.forObject("search", "search", new UnmodifiableMapBuilder(1).put("text", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "text").build()).build(), false, Collections.emptyList())};
        }

        public Data(@NotNull SearchLiveQuery.Search search) {
            this.search = Utils.checkNotNull(search, "search == null");
        }

        @NotNull
        public SearchLiveQuery.Search search() {
            return this.search;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Starts the outbound walk: search writes itself, then livestreams, each entry
                    // and each creator in turn.
                    writer.writeObject(SearchLiveQuery.Data.$responseFields[0], SearchLiveQuery.Data.this.search.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{search=" + this.search + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SearchLiveQuery.Data) {
                SearchLiveQuery.Data that = (SearchLiveQuery.Data)o;
                return this.search.equals(that.search);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // One field, so the hash is 1000003 ^ search.hashCode(), which already covers the
                // whole tree below.
                h ^= this.search.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SearchLiveQuery.Data> {
            final SearchLiveQuery.Search.Mapper searchFieldMapper = new SearchLiveQuery.Search.Mapper();

            public Mapper() {
            }

            public SearchLiveQuery.Data map(ResponseReader reader) {
                // Reads the single root field and builds the whole tree below it through
                // Search.Mapper.
                SearchLiveQuery.Search search = reader.readObject(SearchLiveQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<SearchLiveQuery.Search>() {
                    public SearchLiveQuery.Search read(ResponseReader reader) {
                        return Mapper.this.searchFieldMapper.map(reader);
                    }
                });
                // A null search fails in the Data constructor with the message search == null.
                return new SearchLiveQuery.Data(search);
            }
        }
    }

    /**
     * Carries the only operation variable, text, both as a field and in a map keyed by variable
     * name.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String text;
        /**
         * LinkedHashMap keeps keys in insertion order; transient keeps the map out of default Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so only code in go.daltador can build it; here the query constructor
         * does so after its null check.
         */
        Variables(@NotNull String text) {
            this.text = text;
            // The key text matches the $text variable in the query and the variableName in Data's
            // argument map.
            this.valueMap.put("text", text);
        }

        @NotNull
        public String text() {
            return this.text;
        }

        public Map<String, Object> valueMap() {
            // Callers get a read-only view; put or remove on it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the single variable as a string under the key text.
                    writer.writeString("text", SearchLiveQuery.Variables.this.text);
                }
            };
        }
    }
}
