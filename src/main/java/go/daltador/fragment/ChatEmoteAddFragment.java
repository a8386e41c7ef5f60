/*
 * Holds one ChatEmoteAdd event as selected by FRAGMENT_DEFINITION: the sender, its role and room
 * role, a subscribing flag and the emote string. The outer Mapper reads the six fields by index
 * into $responseFields and delegates the nested sender to Sender.Mapper. Sender.Mapper reads
 * __typename and hands the same object level to Fragments.Mapper for the SCUserFragment fields.
 * marshaller() retraces that tree, writing the enums as raw strings and the user fragment flat
 * into the sender object. All fields are final, and the string and hash forms are each built
 * lazily once.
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

public class ChatEmoteAddFragment implements GraphqlFragment {
  /**
   * Selects no id; the event carries the emote string next to the sender's role fields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment ChatEmoteAddFragment on ChatEmoteAdd {\n"
          + "  __typename\n"
          + "  sender {\n"
          + "    __typename\n"
          + "    ...SCUserFragment\n"
          + "  }\n"
          + "  role\n"
          + "  roomRole\n"
          + "  subscribing\n"
          + "  emote\n"
          + "}";
  /**
   * These indices are shared: the Mapper reads index 2 as role and index 5 as emote, and the
   * marshaller writes the same slots, so reordering entries means changing both.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObject("sender", "sender", null, false, Collections.emptyList()),
    ResponseField.forString("role", "role", null, false, Collections.emptyList()),
    ResponseField.forString("roomRole", "roomRole", null, false, Collections.emptyList()),
    ResponseField.forBoolean("subscribing", "subscribing", null, false, Collections.emptyList()),
    ResponseField.forString("emote", "emote", null, false, Collections.emptyList())
  };

  final String __typename;

  final Sender sender;

  final Role role;

  final RoomRole roomRole;

  final boolean subscribing;

  final String emote;

  /**
   * Lazily built description; concurrent first calls may each build it, but they produce equal
   * strings.
   */
  private transient volatile String $toString;

  /**
   * The volatile flag below is written after this value, so a reader that sees the flag set knows
   * the stored hash is complete.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Rejects a null for every reference field; subscribing is a primitive and so always has a
   * value.
   */
  public ChatEmoteAddFragment(String __typename, Sender sender, Role role, RoomRole roomRole,
      boolean subscribing, String emote) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.sender = Utils.checkNotNull(sender, "sender == null");
    this.role = Utils.checkNotNull(role, "role == null");
    this.roomRole = Utils.checkNotNull(roomRole, "roomRole == null");
    this.subscribing = subscribing;
    this.emote = Utils.checkNotNull(emote, "emote == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Sender sender() {
    return this.sender;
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

  public String emote() {
    return this.emote;
  }

  /**
   * Returns a callback, so nothing is written until marshal is invoked; the write order follows
   * $responseFields.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ChatEmoteAddFragment.this.__typename);
        writer.writeObject($responseFields[1], ChatEmoteAddFragment.this.sender.marshaller());
        // rawValue gives the wire string for the enum, the reverse of the safeValueOf step in the
        // Mapper.
        writer.writeString($responseFields[2], ChatEmoteAddFragment.this.role.rawValue());
        writer.writeString($responseFields[3], ChatEmoteAddFragment.this.roomRole.rawValue());
        writer.writeBoolean($responseFields[4], ChatEmoteAddFragment.this.subscribing);
        writer.writeString($responseFields[5], ChatEmoteAddFragment.this.emote);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ChatEmoteAddFragment{"
        + "__typename=" + __typename + ", "
        + "sender=" + sender + ", "
        + "role=" + role + ", "
        + "roomRole=" + roomRole + ", "
        + "subscribing=" + subscribing + ", "
        + "emote=" + emote
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatEmoteAddFragment) {
      ChatEmoteAddFragment that = (ChatEmoteAddFragment) o;
      // Checks the same six fields that hashCode mixes, which keeps equals and hashCode
      // consistent.
      return this.__typename.equals(that.__typename)
       && this.sender.equals(that.sender)
       && this.role.equals(that.role)
       && this.roomRole.equals(that.roomRole)
       && this.subscribing==that.subscribing
       && this.emote.equals(that.emote);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Fields are folded in declaration order; for subscribing the step XORs 1231 when true and
      // 1237 when false, so the flag alone changes the result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= sender.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      h *= 1000003;
      h ^= roomRole.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(subscribing).hashCode();
      h *= 1000003;
      h ^= emote.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The sender object carries only __typename directly; its user fields sit in Fragments,
   * mirroring the spread in the query text.
   */
  public static class Sender {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Sender(String __typename, Fragments fragments) {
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
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Sender.this.__typename);
          // Writes the fragment fields into the sender's own writer after __typename, so the
          // output stays one flat object.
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
     * Expects a reader positioned on the sender object; both it and Fragments.Mapper read from
     * that same level.
     */
    public static final class Mapper implements ResponseFieldMapper<Sender> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public Mapper() {
      }

      @Override
      public Sender map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Sender(__typename, fragments);
      }
    }

    /**
     * Bundles the fragment spreads; SCUserFragment is the only member and is required.
     */
    public static class Fragments {
      final SCUserFragment sCUserFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SCUserFragment sCUserFragment) {
        this.sCUserFragment = Utils.checkNotNull(sCUserFragment, "sCUserFragment == null");
      }

      public SCUserFragment sCUserFragment() {
        return this.sCUserFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
              // writeFragment places the fragment's fields in the current object rather than
              // opening a new one.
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
        final SCUserFragment.Mapper sCUserFragmentFieldMapper = new SCUserFragment.Mapper();

        /**
         * Descriptor passed to readFragment so that SCUserFragment is read at the current object
         * level.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public Mapper() {
        }

        @Override
        public Fragments map(ResponseReader reader) {
          // The one SCUserFragment.Mapper held by this mapper is reused on every read.
          SCUserFragment sCUserFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SCUserFragment>() {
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
   * Entry point for reading a ChatEmoteAddFragment from one response object; its Sender.Mapper is
   * built once and reused.
   */
  public static final class Mapper implements ResponseFieldMapper<ChatEmoteAddFragment> {
    final Sender.Mapper senderFieldMapper = new Sender.Mapper();

    public Mapper() {
    }

    @Override
    public ChatEmoteAddFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The nested sender object gets its own reader, which is handed to the reused Sender.Mapper.
      final Sender sender = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Sender>() {
        @Override
        public Sender read(ResponseReader reader) {
          return senderFieldMapper.map(reader);
        }
      });
      final Role role;

        String role1 = reader.readString($responseFields[2]);
        // Converts the string only when it is non-null; a null role stays null and the
        // constructor's checkNotNull then refuses it, and the same holds for roomRole below.
        role = role1 != null ? Role.safeValueOf(role1) : null;
      final RoomRole roomRole;

        String roomRole1 = reader.readString($responseFields[3]);
        roomRole = roomRole1 != null ? RoomRole.safeValueOf(roomRole1) : null;
      final boolean subscribing = reader.readBoolean($responseFields[4]);
      // emote is read last, from index 5, and then all six values go to the constructor in its
      // parameter order.
      final String emote = reader.readString($responseFields[5]);
      return new ChatEmoteAddFragment(__typename, sender, role, roomRole, subscribing, emote);
    }
  }
}
