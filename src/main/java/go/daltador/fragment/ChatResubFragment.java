/*
 * Holds one ChatExtendSub result as an immutable value whose sender carries an SCUserFragment.
 * Mapper reads each field from a ResponseReader by its index in $responseFields and builds the
 * object, and the constructor rejects null for every reference field. marshaller() writes the same
 * fields back in the same order, handing sender and its fragment to their own marshallers. The
 * nested Sender and Fragments types repeat this read, write and compare pattern one level down.
 * toString and hashCode are computed on first use and cached, which stays correct because every
 * field is final.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.Role;
import go.daltador.type.RoomRole;

import java.util.Collections;

public class ChatResubFragment implements GraphqlFragment {
    /**
     * GraphQL text of the fragment; apart from the SCUserFragment spread, which Sender.Fragments
     * handles, its fields match the entries of $responseFields one to one.
     */
    public static final String FRAGMENT_DEFINITION = "fragment ChatResubFragment on ChatExtendSub {\n"
            + "  __typename\n"
            + "  id\n"
            + "  sender {\n"
            + "    __typename\n"
            + "    ...SCUserFragment\n"
            + "  }\n"
            + "  month\n"
            + "  length\n"
            + "  role\n"
            + "  roomRole\n"
            + "  subscribing\n"
            + "}";
    
    /**
     * Field descriptors shared by Mapper and marshaller(), which both address them by index: 0
     * __typename, 1 id, 2 sender, 3 month, 4 length, 5 role, 6 roomRole, 7 subscribing. Each is
     * marked non-optional, with no arguments and no conditions. Inserting or reordering an entry
     * means updating every index in both places.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("id", "id", null, false, Collections.emptyList()), ResponseField.forObject("sender", "sender", null, false, Collections.emptyList()), ResponseField.forInt("month", "month", null, false, Collections.emptyList()), ResponseField.forInt("length", "length", null, false, Collections.emptyList()), ResponseField.forString("role", "role", null, false, Collections.emptyList()), ResponseField.forString("roomRole", "roomRole", null, false, Collections.emptyList()), ResponseField.forBoolean("subscribing", "subscribing", null, false, Collections.emptyList()) };

    final String __typename;

    final String id;

    final Sender sender;

    final int month;

    final int length;

    final Role role;

    final RoomRole roomRole;

    final boolean subscribing;

    /**
     * Cached toString result, null until the first call; transient keeps it out of serialized
     * form, and volatile lets other threads see the finished string.
     */
    private transient volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Any null reference argument fails checkNotNull with the given message, so every accessor
     * below returns non-null; month, length and subscribing accept any value, zero included.
     */
    public ChatResubFragment(String __typename, String id, Sender sender, int month, int length, Role role, RoomRole roomRole, boolean subscribing) {
        this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
        this.id = Utils.<String>checkNotNull(id, "id == null");
        this.sender = Utils.<Sender>checkNotNull(sender, "sender == null");
        this.month = month;
        this.length = length;
        this.role = Utils.<Role>checkNotNull(role, "role == null");
        this.roomRole = Utils.<RoomRole>checkNotNull(roomRole, "roomRole == null");
        this.subscribing = subscribing;
    }

    public String __typename() {
        return this.__typename;
    }

    public String id() {
        return this.id;
    }

    public Sender sender() {
        return this.sender;
    }

    public int month() {
        return this.month;
    }

    public int length() {
        return this.length;
    }

    public Role role() {
        return this.role;
    }

    public RoomRole roomRole() {
        return this.roomRole;
    }

    public boolean subscribing() {
        return this.subscribing;
    }

    /**
     * Returns a new marshaller on each call; it reads the fields when marshal runs, so repeated
     * calls give the same output because the fields never change.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], ChatResubFragment.this.__typename);
                writer.writeString($responseFields[1], ChatResubFragment.this.id);
                // sender is written as a nested object through its own marshaller, which emits the
                // sender's __typename and then the SCUserFragment fields.
                writer.writeObject($responseFields[2], ChatResubFragment.this.sender.marshaller());
                writer.writeInt($responseFields[3], ChatResubFragment.this.month);
                writer.writeInt($responseFields[4], ChatResubFragment.this.length);
                // Enums are written as their raw string, the form that Mapper turns back into an
                // enum with safeValueOf.
                writer.writeString($responseFields[5], ChatResubFragment.this.role.rawValue());
                writer.writeString($responseFields[6], ChatResubFragment.this.roomRole.rawValue());
                writer.writeBoolean($responseFields[7], ChatResubFragment.this.subscribing);
            }
        };
    }

    @Override
    public String toString() {
        // Two threads may both see null and build the string; they build equal strings, so the
        // race costs only duplicate work.
        if ($toString == null) {
            $toString = "ChatResubFragment{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "sender=" + sender + ", "
                    + "month=" + month + ", "
                    + "length=" + length + ", "
                    + "role=" + role + ", "
                    + "roomRole=" + roomRole + ", "
                    + "subscribing=" + subscribing
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null o fails instanceof and falls through to false; subclasses pass the check.
        if (o instanceof ChatResubFragment) {
            ChatResubFragment that = (ChatResubFragment) o;
            // Compares every field that hashCode mixes in, so equal objects always produce equal
            // hashes.
            return this.__typename.equals(that.__typename)
                    && this.id.equals(that.id)
                    && this.sender.equals(that.sender)
                    && this.month == that.month
                    && this.length == that.length
                    && this.role.equals(that.role)
                    && this.roomRole.equals(that.roomRole)
                    && this.subscribing == that.subscribing;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields by multiplying by 1000003 and then XOR-ing in each field's hash, with
        // int overflow wrapping silently; for example, the first two steps turn h = 1 into 1000003
        // and then into 1000003 ^ __typename.hashCode().
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= sender.hashCode();
            h *= 1000003;
            h ^= month;
            h *= 1000003;
            h ^= length;
            h *= 1000003;
            h ^= role.hashCode();
            h *= 1000003;
            h ^= roomRole.hashCode();
            h *= 1000003;
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            h ^= Boolean.valueOf(subscribing).hashCode();
            // The hash is stored before the flag is set; both fields are volatile, so a thread
            // that reads the flag as true also sees the stored hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * The sender object: its own __typename plus the SCUserFragment fields, which arrive on the
     * same response object and are grouped under Fragments.
     */
    public static class Sender {
        /**
         * Mapper and marshaller use only index 0 of this array.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Sender(String __typename, Fragments fragments) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Sender.this.__typename);
                    // The fragment's fields go into the same writer, not a nested object, so they
                    // sit beside __typename as the spread in the query expects.
                    Sender.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Sender{"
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
            if (o instanceof Sender) {
                Sender that = (Sender) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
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
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads __typename and then passes the same reader to Fragments.Mapper, so the fragment's
         * fields are read from this sender object.
         */
        public static final class Mapper implements ResponseFieldMapper<Sender> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Sender map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Sender(__typename, fragments);
            }
        }

        /**
         * Wraps the fragment spread into sender; the constructor ensures sCUserFragment is never
         * null.
         */
        public static class Fragments {
            final SCUserFragment sCUserFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(SCUserFragment sCUserFragment) {
                this.sCUserFragment = Utils.<SCUserFragment>checkNotNull(sCUserFragment, "sCUserFragment == null");
            }

            public SCUserFragment sCUserFragment() {
                return this.sCUserFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Hands the SCUserFragment marshaller to writeFragment, which writes into
                        // the current object rather than opening a new one.
                        writer.writeFragment(Fragments.this.sCUserFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "sCUserFragment=" + sCUserFragment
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
                    return this.sCUserFragment.equals(that.sCUserFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= sCUserFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A single fragment descriptor keyed on __typename, used only by readFragment
                 * below.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final SCUserFragment.Mapper sCUserFragmentFieldMapper = new SCUserFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // The callback passes readFragment's reader on to SCUserFragment.Mapper; if
                    // readFragment returns null, the Fragments constructor throws.
                    final SCUserFragment sCUserFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SCUserFragment>() {
                        @Override
                        public SCUserFragment read(ResponseReader reader) {
                            return sCUserFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(sCUserFragment);
                }
            }
        }
    }

    /**
     * Builds a ChatResubFragment from one response object; each index used here must match the
     * order of $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<ChatResubFragment> {
        /**
         * Created once per Mapper and reused for every sender it reads.
         */
        final Sender.Mapper senderFieldMapper = new Sender.Mapper();

        @Override
        public ChatResubFragment map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String id = reader.readString($responseFields[1]);
            // The callback receives a reader scoped to the sender object and delegates to
            // Sender.Mapper.
            final Sender sender = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Sender>() {
                @Override
                public Sender read(ResponseReader reader) {
                    return senderFieldMapper.map(reader);
                }
            });
            final int month = reader.readInt($responseFields[3]);
            final int length = reader.readInt($responseFields[4]);
            final Role role;
            final String roleStr = reader.readString($responseFields[5]);
            // A null string leaves role null, which the constructor then rejects; a non-null
            // string is converted by Role.safeValueOf.
            role = roleStr != null ? Role.safeValueOf(roleStr) : null;
            final RoomRole roomRole;
            final String roomRoleStr = reader.readString($responseFields[6]);
            roomRole = roomRoleStr != null ? RoomRole.safeValueOf(roomRoleStr) : null;
            final boolean subscribing = reader.readBoolean($responseFields[7]);
            // A null id, __typename, sender, role or roomRole read above makes this call throw, so
            // a malformed response fails here rather than later.
            return new ChatResubFragment(__typename, id, sender, month, length, role, roomRole, subscribing);
        }
    }
}
