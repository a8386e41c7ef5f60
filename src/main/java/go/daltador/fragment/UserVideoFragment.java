/*
 * Holds one video as an immutable value: ids, URLs, title, creation time, reward, a list of
 * resolutions and a category. The nested Mapper reads the top-level fields in $responseFields
 * order. It uses custom-type reads for the ID, URL, DATETIME and COIN fields, a list read that
 * maps each element through Resolution.Mapper, and an object read through Category.Mapper.
 * marshaller() writes the same fields in the same order, with each Resolution and the Category
 * supplying their own marshallers. The nested Resolution and Category classes repeat the outer
 * pattern: a field table, null-checked constructor, cached toString and hashCode, and their own
 * Mapper.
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
import java.util.List;

public class UserVideoFragment implements GraphqlFragment {
    /**
     * The query text lists the same fields as $responseFields, including the sub-selections that
     * Resolution and Category model.
     */
    public static final String FRAGMENT_DEFINITION = "fragment UserVideoFragment on Video {\n"
            + "  __typename\n"
            + "  id\n"
            + "  length\n"
            + "  thumbnailUrl\n"
            + "  title\n"
            + "  createdAt\n"
            + "  totalReward\n"
            + "  resolution {\n"
            + "    __typename\n"
            + "    url\n"
            + "    resolution\n"
            + "  }\n"
            + "  permlink\n"
            + "  viewCount\n"
            + "  category {\n"
            + "    __typename\n"
            + "    title\n"
            + "    backendID\n"
            + "  }\n"
            + "}";

    /**
     * Entries 0 to 10 are addressed by index in both marshal and map, so the order here must match
     * both. The four custom-type entries carry their CustomType so the reader and writer can pick
     * a scalar adapter. Index 7 is declared as a list and index 10 as an object.
     */
    final static ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("length", "length", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("thumbnailUrl", "thumbnailUrl", null, false, CustomType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("totalReward", "totalReward", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("resolution", "resolution", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("permlink", "permlink", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("viewCount", "viewCount", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("category", "category", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String length;

    final String thumbnailUrl;

    final String title;

    /**
     * The DATETIME value read at index 5 is assigned to Long, so the adapter must yield a Long at
     * run time or the assignment in map fails with a cast error.
     */
    final Long createdAt;

    /**
     * The COIN custom-type value is held as a String.
     */
    final String totalReward;

    /**
     * Element order matters: equals and hashCode go through the list's own equals and hashCode,
     * which compare positionally.
     */
    final List<Resolution> resolution;

    final String permlink;

    final String viewCount;

    final Category category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All eleven arguments must be non-null, so a response missing any top-level field fails here
     * rather than producing a partial object.
     */
    public UserVideoFragment(String __typename, String id, String length, String thumbnailUrl, String title, Long createdAt, String totalReward, List<Resolution> resolution, String permlink, String viewCount, Category category) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.length = Utils.checkNotNull(length, "length == null");
        this.thumbnailUrl = Utils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
        this.title = Utils.checkNotNull(title, "title == null");
        this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
        this.totalReward = Utils.checkNotNull(totalReward, "totalReward == null");
        this.resolution = Utils.checkNotNull(resolution, "resolution == null");
        this.permlink = Utils.checkNotNull(permlink, "permlink == null");
        this.viewCount = Utils.checkNotNull(viewCount, "viewCount == null");
        this.category = Utils.checkNotNull(category, "category == null");
    }

    public String __typename() {
        return this.__typename;
    }

    public String id() {
        return this.id;
    }

    public String length() {
        return this.length;
    }

    public String thumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String title() {
        return this.title;
    }

    public Long createdAt() {
        return this.createdAt;
    }

    public String totalReward() {
        return this.totalReward;
    }

    public List<Resolution> resolution() {
        return this.resolution;
    }

    public String permlink() {
        return this.permlink;
    }

    public String viewCount() {
        return this.viewCount;
    }

    public Category category() {
        return this.category;
    }

    /**
     * The callback writes the fields in table order when marshal is invoked. Custom-type fields
     * are cast to CustomTypeField so writeCustom can find their scalar type.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], UserVideoFragment.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], UserVideoFragment.this.id);
                writer.writeString($responseFields[2], UserVideoFragment.this.length);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], UserVideoFragment.this.thumbnailUrl);
                writer.writeString($responseFields[4], UserVideoFragment.this.title);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], UserVideoFragment.this.createdAt);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], UserVideoFragment.this.totalReward);
                // The writer passes the list back untyped, so it is cast to List<Resolution>. Each
                // element is written as a nested object through its own marshaller, in list order.
                writer.writeList($responseFields[7], UserVideoFragment.this.resolution, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Resolution item : (List<Resolution>) items) {
                            listItemWriter.writeObject(item.marshaller());
                        }
                    }
                });
                writer.writeString($responseFields[8], UserVideoFragment.this.permlink);
                writer.writeString($responseFields[9], UserVideoFragment.this.viewCount);
                // The category is written as a nested object using Category's own marshaller.
                writer.writeObject($responseFields[10], UserVideoFragment.this.category.marshaller());
            }
        };
    }

    @Override
    public String toString() {
        // The resolution part is rendered through the list's toString, which calls each
        // Resolution's toString and therefore fills their caches too.
        if ($toString == null) {
            $toString = "UserVideoFragment{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "length=" + length + ", "
                    + "thumbnailUrl=" + thumbnailUrl + ", "
                    + "title=" + title + ", "
                    + "createdAt=" + createdAt + ", "
                    + "totalReward=" + totalReward + ", "
                    + "resolution=" + resolution + ", "
                    + "permlink=" + permlink + ", "
                    + "viewCount=" + viewCount + ", "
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
        // Fields are compared in declaration order and the chain stops at the first mismatch; with
        // instanceof, a subclass instance can also match.
        if (o instanceof UserVideoFragment) {
            UserVideoFragment that = (UserVideoFragment) o;
            return this.__typename.equals(that.__typename)
                    && this.id.equals(that.id)
                    && this.length.equals(that.length)
                    && this.thumbnailUrl.equals(that.thumbnailUrl)
                    && this.title.equals(that.title)
                    && this.createdAt.equals(that.createdAt)
                    && this.totalReward.equals(that.totalReward)
                    && this.resolution.equals(that.resolution)
                    && this.permlink.equals(that.permlink)
                    && this.viewCount.equals(that.viewCount)
                    && this.category.equals(that.category);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the nested classes: start at 1, then for each of the eleven fields
        // multiply by 1000003 and XOR in its hash, with int overflow wrapping. The flag is set
        // only after $hashCode is stored.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= length.hashCode();
            h *= 1000003;
            h ^= thumbnailUrl.hashCode();
            h *= 1000003;
            h ^= title.hashCode();
            h *= 1000003;
            h ^= createdAt.hashCode();
            h *= 1000003;
            h ^= totalReward.hashCode();
            h *= 1000003;
            h ^= resolution.hashCode();
            h *= 1000003;
            h ^= permlink.hashCode();
            h *= 1000003;
            h ^= viewCount.hashCode();
            h *= 1000003;
            h ^= category.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * One element of the resolution list: its type name, a URL custom-type value and a resolution
     * string.
     */
    public static class Resolution {
        final static ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("url", "url", null, false, CustomType.URL, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("resolution", "resolution", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String url;

        final String resolution;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All three values must be non-null.
         */
        public Resolution(String __typename, String url, String resolution) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.resolution = Utils.checkNotNull(resolution, "resolution == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String url() {
            return this.url;
        }

        public String resolution() {
            return this.resolution;
        }

        /**
         * Writes index 0, 1 and 2 in order, using writeCustom for the URL so the URL scalar type
         * applies.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Resolution.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Resolution.this.url);
                    writer.writeString($responseFields[2], Resolution.this.resolution);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Resolution{"
                        + "__typename=" + __typename + ", "
                        + "url=" + url + ", "
                        + "resolution=" + resolution
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Resolution) {
                Resolution that = (Resolution) o;
                return this.__typename.equals(that.__typename)
                        && this.url.equals(that.url)
                        && this.resolution.equals(that.resolution);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Three rounds of multiply by 1000003 then XOR, one for each of __typename, url and
            // resolution.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= resolution.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the three Resolution fields in table order. It is called once per list element by
         * the outer Mapper's list reader.
         */
        public static final class Mapper implements ResponseFieldMapper<Resolution> {
            @Override
            public Resolution map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String url = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String resolution = reader.readString($responseFields[2]);
                return new Resolution(__typename, url, resolution);
            }
        }
    }

    /**
     * The nested category object: type name, title and an integer backend id.
     */
    public static class Category {
        final static ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("backendID", "backendID", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String title;

        final int backendID;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename and title must be non-null; backendID is a primitive and needs no check.
         */
        public Category(String __typename, String title, int backendID) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.title = Utils.checkNotNull(title, "title == null");
            this.backendID = backendID;
        }

        public String __typename() {
            return this.__typename;
        }

        public String title() {
            return this.title;
        }

        public int backendID() {
            return this.backendID;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Category.this.__typename);
                    writer.writeString($responseFields[1], Category.this.title);
                    writer.writeInt($responseFields[2], Category.this.backendID);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Category{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title + ", "
                        + "backendID=" + backendID
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Category) {
                Category that = (Category) o;
                // backendID is compared with == because it is a primitive int.
                return this.__typename.equals(that.__typename)
                        && this.title.equals(that.title)
                        && this.backendID == that.backendID;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= title.hashCode();
                h *= 1000003;
                // The int backend id is XORed in as is, with no hashCode call.
                h ^= backendID;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the three Category fields in table order, with index 2 read as an int.
         */
        public static final class Mapper implements ResponseFieldMapper<Category> {
            @Override
            public Category map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String title = reader.readString($responseFields[1]);
                final int backendID = reader.readInt($responseFields[2]);
                return new Category(__typename, title, backendID);
            }
        }
    }

    /**
     * The two nested mappers are created once per Mapper and reused for every element and call;
     * neither keeps state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<UserVideoFragment> {
        final Resolution.Mapper resolutionFieldMapper = new Resolution.Mapper();

        final Category.Mapper categoryFieldMapper = new Category.Mapper();

        @Override
        public UserVideoFragment map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Each custom-type read takes its target type from the assignment, so id, thumbnailUrl
            // and totalReward must come back from their adapters as Strings.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String length = reader.readString($responseFields[2]);
            final String thumbnailUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
            final String title = reader.readString($responseFields[4]);
            final Long createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
            final String totalReward = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
            // readList invokes the ListReader once per element. Each invocation reads that element
            // as an object and hands it to the shared resolutionFieldMapper, so the list keeps the
            // response order.
            final List<Resolution> resolution = reader.readList($responseFields[7], new ResponseReader.ListReader<Resolution>() {
                @Override
                public Resolution read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Resolution>() {
                        @Override
                        public Resolution read(ResponseReader reader) {
                            return resolutionFieldMapper.map(reader);
                        }
                    });
                }
            });
            final String permlink = reader.readString($responseFields[8]);
            final String viewCount = reader.readString($responseFields[9]);
            // readObject gives the callback a reader scoped to the category object, which the
            // shared categoryFieldMapper turns into a Category.
            final Category category = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Category>() {
                @Override
                public Category read(ResponseReader reader) {
                    return categoryFieldMapper.map(reader);
                }
            });
            // Any field that came back null is rejected here by the constructor's null checks.
            return new UserVideoFragment(__typename, id, length, thumbnailUrl, title, createdAt, totalReward, resolution, permlink, viewCount, category);
        }
    }
}
