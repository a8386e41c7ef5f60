/*
 * Holds one ChatClip as selected by the GraphQL text in FRAGMENT_DEFINITION, with Apollo reader
 * and writer adapters at each level. The outer Mapper reads the seven fields in the order of
 * $responseFields and hands the nested sender object to Sender.Mapper. Sender.Mapper reads the
 * sender's __typename and then lets Fragments.Mapper read the SCUserFragment fields from that same
 * object level. marshaller() walks the same tree back out, so Fragments writes the user fields
 * flat into the sender object, matching the spread in the query text. Instances are immutable, and
 * toString and hashCode are computed once and cached.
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

public class ChatClipFragment implements GraphqlFragment {
  /**
   * Query text for this selection set; because the sender block spreads SCUserFragment, GraphQL
   * needs that fragment's definition sent alongside this one.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment ChatClipFragment on ChatClip {\n"
          + "  __typename\n"
          + "  id\n"
          + "  sender {\n"
          + "    __typename\n"
          + "    ...SCUserFragment\n"
          + "  }\n"
          + "  url\n"
          + "  role\n"
          + "  roomRole\n"
          + "  subscribing\n"
          + "}";
  /**
   * Descriptors shared by the Mapper and the marshaller, which both address them by index, so the
   * order here must match both; role and roomRole travel as strings and become enums only in the
   * Mapper.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("id", "id", null, false, Collections.emptyList()),
    ResponseField.forObject("sender", "sender", null, false, Collections.emptyList()),
    ResponseField.forString("url", "url", null, false, Collections.emptyList()),
    ResponseField.forString("role", "role", null, false, Collections.emptyList()),
    ResponseField.forString("roomRole", "roomRole", null, false, Collections.emptyList()),
    ResponseField.forBoolean("subscribing", "subscribing", null, false, Collections.emptyList())
  };

  final String __typename;

  final String id;

  final Sender sender;

  final String url;

  final Role role;

  final RoomRole roomRole;

  final boolean subscribing;

  /**
   * Cached toString result, null until the first call; building it once is enough because every
   * field of this class is final.
   */
  private transient volatile String $toString;

  /**
   * $hashCode holds a value only once $hashCodeMemoized is true; both are volatile, so a thread
   * that sees the flag set also sees the stored hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every reference argument must be non-null, and checkNotNull rejects a null with the given
   * message, so no instance exists with a missing field.
   */
  public ChatClipFragment(String __typename, String id, Sender sender, String url, Role role,
      RoomRole roomRole, boolean subscribing) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.sender = Utils.checkNotNull(sender, "sender == null");
    this.url = Utils.checkNotNull(url, "url == null");
    this.role = Utils.checkNotNull(role, "role == null");
    this.roomRole = Utils.checkNotNull(roomRole, "roomRole == null");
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

  public String url() {
    return this.url;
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
   * Fields are written back in descriptor order, and the enums go out as their rawValue strings,
   * the form the Mapper reads; sender is written as a nested object through its own marshaller.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ChatClipFragment.this.__typename);
        writer.writeString($responseFields[1], ChatClipFragment.this.id);
        writer.writeObject($responseFields[2], ChatClipFragment.this.sender.marshaller());
        writer.writeString($responseFields[3], ChatClipFragment.this.url);
        writer.writeString($responseFields[4], ChatClipFragment.this.role.rawValue());
        writer.writeString($responseFields[5], ChatClipFragment.this.roomRole.rawValue());
        writer.writeBoolean($responseFields[6], ChatClipFragment.this.subscribing);
      }
    };
  }

  @Override
  public String toString() {
    // If two threads race here, each builds the same string, so only the work is duplicated.
    if ($toString == null) {
      $toString = "ChatClipFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "sender=" + sender + ", "
        + "url=" + url + ", "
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
    if (o instanceof ChatClipFragment) {
      ChatClipFragment that = (ChatClipFragment) o;
      // Compares exactly the fields that hashCode mixes, so equal instances hash alike;
      // subscribing is a primitive and is compared with ==.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.sender.equals(that.sender)
       && this.url.equals(that.url)
       && this.role.equals(that.role)
       && this.roomRole.equals(that.roomRole)
       && this.subscribing==that.subscribing;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, wrapping on int overflow. For
    // example, with a __typename hash of 0, h becomes 1000003, and the next multiply gives
    // 1000006000009 mod 2^32, read as -721379959.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= sender.hashCode();
      h *= 1000003;
      h ^= url.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      h *= 1000003;
      h ^= roomRole.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      h ^= Boolean.valueOf(subscribing).hashCode();
      // The hash is stored before the flag is set; in the reverse order, another thread could see
      // the flag and read a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The sender object keeps only its own __typename directly; its SCUserFragment fields live in
   * Fragments.
   */
  public static class Sender {
    /**
     * Only the first entry is read by the Mapper and the marshaller.
     */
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
          // The fragment fields go into the same writer as __typename, not into a nested object,
          // which mirrors how Fragments.Mapper reads them from the same level.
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

    public static final class Mapper implements ResponseFieldMapper<Sender> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public Mapper() {
      }

      @Override
      public Sender map(ResponseReader reader) {
        // Reads __typename first, then passes the same reader to the fragment mapper, so both see
        // one response object.
        String __typename = reader.readString($responseFields[0]);
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Sender(__typename, fragments);
      }
    }

    /**
     * Holds the sender's fragment spreads; SCUserFragment is the only one and must be non-null.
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
         * Descriptor handed to readFragment so that SCUserFragment is read from the current
         * object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public Mapper() {
        }

        @Override
        public Fragments map(ResponseReader reader) {
          // The anonymous ObjectReader defers to sCUserFragmentFieldMapper, so one
          // SCUserFragment.Mapper is reused for every read.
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
   * Builds a ChatClipFragment from one response object; its single Sender.Mapper is created with
   * it and reused on each call.
   */
  public static final class Mapper implements ResponseFieldMapper<ChatClipFragment> {
    final Sender.Mapper senderFieldMapper = new Sender.Mapper();

    public Mapper() {
    }

    @Override
    public ChatClipFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readString($responseFields[1]);
      // sender is read as a nested object, and Sender.Mapper parses it with that object's own
      // reader.
      final Sender sender = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Sender>() {
        @Override
        public Sender read(ResponseReader reader) {
          return senderFieldMapper.map(reader);
        }
      });
      final String url = reader.readString($responseFields[3]);
      final Role role;

        String role1 = reader.readString($responseFields[4]);
        // The raw string becomes an enum through safeValueOf only when the reader returned one; a
        // null stays null and is then refused by the constructor's checkNotNull. The same holds
        // for roomRole below.
        role = role1 != null ? Role.safeValueOf(role1) : null;
      final RoomRole roomRole;

        String roomRole1 = reader.readString($responseFields[5]);
        roomRole = roomRole1 != null ? RoomRole.safeValueOf(roomRole1) : null;
      final boolean subscribing = reader.readBoolean($responseFields[6]);
      return new ChatClipFragment(__typename, id, sender, url, role, roomRole, subscribing);
    }
  }
}
