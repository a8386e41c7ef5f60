/*
 * Holds one user's search result as an immutable value: type name, avatar URL, display name,
 * partner status and a nested follower count. The nested Mapper builds an instance from an Apollo
 * ResponseReader. It reads the fields in the order of the shared $responseFields table, converting
 * the partner status string to a PartnerStatus, and delegates the followers object to
 * Followers.Mapper. marshaller() walks the same table in the same order to write the instance back
 * out, so the two stay symmetric. toString and hashCode cache their first result in volatile
 * fields.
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
import go.daltador.type.PartnerStatus;

import java.util.Collections;

public class UserSearchFragment implements GraphqlFragment {
    /**
     * The query text selects exactly the fields that $responseFields describes, with the followers
     * sub-selection matching the nested Followers class.
     */
    public static final String FRAGMENT_DEFINITION = "fragment UserSearchFragment on User {\n"
            + "  __typename\n"
            + "  avatar\n"
            + "  displayname\n"
            + "  partnerStatus\n"
            + "  followers {\n"
            + "    __typename\n"
            + "    totalCount\n"
            + "  }\n"
            + "}";

    /**
     * The array index is the contract between marshal and map: both address fields as
     * $responseFields[0] to [4], so inserting or reordering an entry shifts every later index in
     * both places. The false argument marks each field as not optional.
     */
    final static ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("avatar", "avatar", null, false, CustomType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("displayname", "displayname", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("partnerStatus", "partnerStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("followers", "followers", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String avatar;

    final String displayname;

    /**
     * Kept as an enum but carried on the wire as a plain string: it is written with rawValue() and
     * read back through PartnerStatus.safeValueOf.
     */
    final PartnerStatus partnerStatus;

    final Followers followers;

    /**
     * Built lazily by toString; null means not yet computed.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because any int, including zero, can be a real hash, so $hashCode
     * alone cannot signal that nothing is cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument must be non-null. The Mapper passes a null partnerStatus when the raw string
     * is absent, and that is rejected here with the matching message.
     */
    public UserSearchFragment(String __typename, String avatar, String displayname, PartnerStatus partnerStatus, Followers followers) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.avatar = Utils.checkNotNull(avatar, "avatar == null");
        this.displayname = Utils.checkNotNull(displayname, "displayname == null");
        this.partnerStatus = Utils.checkNotNull(partnerStatus, "partnerStatus == null");
        this.followers = Utils.checkNotNull(followers, "followers == null");
    }

    public String __typename() {
        return this.__typename;
    }

    public String avatar() {
        return this.avatar;
    }

    public String displayname() {
        return this.displayname;
    }

    public PartnerStatus partnerStatus() {
        return this.partnerStatus;
    }

    public Followers followers() {
        return this.followers;
    }

    /**
     * The returned callback reads the instance fields only when marshal is invoked, writing them
     * in $responseFields order and nesting followers through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], UserSearchFragment.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], UserSearchFragment.this.avatar);
                writer.writeString($responseFields[2], UserSearchFragment.this.displayname);
                // The enum is reduced to its raw string so it fits the string-typed field at index
                // 3.
                writer.writeString($responseFields[3], UserSearchFragment.this.partnerStatus.rawValue());
                writer.writeObject($responseFields[4], UserSearchFragment.this.followers.marshaller());
            }
        };
    }

    @Override
    public String toString() {
        // Two threads may both build the string at once; since every field is final they build
        // equal strings and either write can stand.
        if ($toString == null) {
            $toString = "UserSearchFragment{"
                    + "__typename=" + __typename + ", "
                    + "avatar=" + avatar + ", "
                    + "displayname=" + displayname + ", "
                    + "partnerStatus=" + partnerStatus + ", "
                    + "followers=" + followers
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because the test is instanceof rather than an exact class match, a subclass instance can
        // compare equal; the && chain stops at the first differing field.
        if (o instanceof UserSearchFragment) {
            UserSearchFragment that = (UserSearchFragment) o;
            return this.__typename.equals(that.__typename)
                    && this.avatar.equals(that.avatar)
                    && this.displayname.equals(that.displayname)
                    && this.partnerStatus.equals(that.partnerStatus)
                    && this.followers.equals(that.followers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field multiplies the running value by 1000003 and then XORs in the
        // field's hash, with int overflow wrapping silently. $hashCode is written before the
        // volatile flag, so a thread that sees the flag true also sees the stored hash.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= avatar.hashCode();
            h *= 1000003;
            h ^= displayname.hashCode();
            h *= 1000003;
            h ^= partnerStatus.hashCode();
            h *= 1000003;
            h ^= followers.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Nested selection under followers, holding only its type name and total count, with the same
     * caching, equality and marshalling pattern as the outer class.
     */
    public static class Followers {
        final static ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final int totalCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Followers(String __typename, int totalCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // totalCount is a primitive, so it has no null check.
            this.totalCount = totalCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public int totalCount() {
            return this.totalCount;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Followers.this.__typename);
                    writer.writeInt($responseFields[1], Followers.this.totalCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Followers{"
                        + "__typename=" + __typename + ", "
                        + "totalCount=" + totalCount
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Followers) {
                Followers that = (Followers) o;
                return this.__typename.equals(that.__typename)
                        && this.totalCount == that.totalCount;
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
                // The int is XORed in directly instead of going through a hashCode call.
                h ^= totalCount;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads index 0 then 1 from the Followers table, mirroring the order its marshaller
         * writes.
         */
        public static final class Mapper implements ResponseFieldMapper<Followers> {
            @Override
            public Followers map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int totalCount = reader.readInt($responseFields[1]);
                return new Followers(__typename, totalCount);
            }
        }
    }

    public static final class Mapper implements ResponseFieldMapper<UserSearchFragment> {
        /**
         * One Followers.Mapper is kept and reused for every map call; it holds no per-call state.
         */
        final Followers.Mapper followersFieldMapper = new Followers.Mapper();

        @Override
        public UserSearchFragment map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String avatar = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String displayname = reader.readString($responseFields[2]);
            final String partnerStatusStr = reader.readString($responseFields[3]);
            // A missing raw string becomes a null enum, which the constructor then rejects, so map
            // fails rather than returning a partial object.
            final PartnerStatus partnerStatus = partnerStatusStr != null ? PartnerStatus.safeValueOf(partnerStatusStr) : null;
            // readObject hands the callback a reader positioned inside the followers object, and
            // the callback delegates to the shared nested mapper.
            final Followers followers = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Followers>() {
                @Override
                public Followers read(ResponseReader reader) {
                    return followersFieldMapper.map(reader);
                }
            });
            return new UserSearchFragment(__typename, avatar, displayname, partnerStatus, followers);
        }
    }
}
