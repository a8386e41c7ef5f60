/*
 * Represents a ChatBan selection as an immutable tree: a type name, a `Sender` object that carries
 * an `SCUserFragment`, and a `BannedBy` object with a display name. `Mapper` reads the top-level
 * type name, then descends into each object field with `readObject` and hands the nested reader to
 * the child type's `Mapper`. `Sender` reads its own type name and then passes the same reader to
 * `Fragments`, which builds the `SCUserFragment` from that same object level. `marshaller()`
 * mirrors this path with `writeObject` and `writeFragment`. Every class caches `toString` and
 * `hashCode` lazily.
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

public class ChatBanFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment ChatBanFragment on ChatBan {\n"
      + "  __typename\n"
      + "  sender {\n"
      + "    __typename\n"
      + "    ...SCUserFragment\n"
      + "  }\n"
      + "  bannedBy {\n"
      + "    __typename\n"
      + "    displayname\n"
      + "  }\n"
      + "}";

  /**
   * Index 0 is read and written as a string, while indexes 1 and 2 go through `readObject` and
   * `writeObject` with the nested types' mappers and marshallers.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObject("sender", "sender", null, false, Collections.emptyList()),
    ResponseField.forObject("bannedBy", "bannedBy", null, false, Collections.emptyList())
  };

  final String __typename;

  final Sender sender;

  final BannedBy bannedBy;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * All three parts must be non-null, so a response missing `sender` or `bannedBy` fails here
   * instead of producing a partial value.
   */
  public ChatBanFragment(String __typename, Sender sender, BannedBy bannedBy) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.sender = Utils.checkNotNull(sender, "sender == null");
    this.bannedBy = Utils.checkNotNull(bannedBy, "bannedBy == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Sender sender() {
    return this.sender;
  }

  public BannedBy bannedBy() {
    return this.bannedBy;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // `writeObject` opens a nested object under the "sender" key and lets the child's own
        // marshaller fill it in.
        writer.writeObject($responseFields[1], sender.marshaller());
        writer.writeObject($responseFields[2], bannedBy.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ChatBanFragment{"
        + "__typename=" + __typename + ", "
        + "sender=" + sender + ", "
        + "bannedBy=" + bannedBy
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatBanFragment) {
      ChatBanFragment that = (ChatBanFragment) o;
      return this.__typename.equals(that.__typename)
       && this.sender.equals(that.sender)
       && this.bannedBy.equals(that.bannedBy);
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
      // The nested `hashCode` calls are themselves memoized, so repeated hashing of the tree costs
      // one field read per level.
      h ^= sender.hashCode();
      h *= 1000003;
      h ^= bannedBy.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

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

    /**
     * Both arguments are required, and `fragments` must already hold a non-null `SCUserFragment`.
     */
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

    /**
     * The type name is written first. The fragment's fields are then written into the same writer,
     * so they appear beside `__typename` in the sender object rather than under a separate key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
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
      /**
       * Created once per `Sender.Mapper` and reused for every `map` call.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Sender map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Receives the same reader that is positioned on the sender object, so the fragment is
        // read from that object's fields and not from a sub-object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Sender(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads selected on the sender. Here there is one, `SCUserFragment`.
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
            final ResponseFieldMarshaller $sCUserFragmentFieldMarshaller = sCUserFragment.marshaller();
            // `writeFragment` merges the fragment's output into the enclosing object instead of
            // nesting it.
            writer.writeFragment($sCUserFragmentFieldMarshaller);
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
         * This field list is separate from `Sender`'s. The single entry is the one `readFragment`
         * is called with below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final SCUserFragment.Mapper sCUserFragmentFieldMapper = new SCUserFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // `readFragment` returns whatever the `ObjectReader` produces, and the `Fragments`
          // constructor rejects a null result.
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

  public static final class Mapper implements ResponseFieldMapper<ChatBanFragment> {
    /**
     * Child mappers are built once per outer mapper and shared across `map` calls.
     */
    final Sender.Mapper senderFieldMapper = new Sender.Mapper();

    final BannedBy.Mapper bannedByFieldMapper = new BannedBy.Mapper();

    @Override
    public ChatBanFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The anonymous reader only forwards to `senderFieldMapper`, which adapts the
      // `ResponseFieldMapper` to the `ObjectReader` callback that `readObject` expects.
      final Sender sender = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Sender>() {
        @Override
        public Sender read(ResponseReader reader) {
          return senderFieldMapper.map(reader);
        }
      });
      final BannedBy bannedBy = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<BannedBy>() {
        @Override
        public BannedBy read(ResponseReader reader) {
          return bannedByFieldMapper.map(reader);
        }
      });
      // The constructor rejects null for each part, so a missing sender or `bannedBy` object ends
      // mapping with an exception.
      return new ChatBanFragment(__typename, sender, bannedBy);
    }
  }

  /**
   * Holds only the type name and display name of the banning user.
   */
  public static class BannedBy {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("displayname", "displayname", null, false, Collections.emptyList())
    };

    final String __typename;

    final String displayname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BannedBy(String __typename, String displayname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.displayname = Utils.checkNotNull(displayname, "displayname == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String displayname() {
      return this.displayname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order that `Mapper` reads, matching the positions in this class's
          // own `$responseFields`.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], displayname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BannedBy{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof BannedBy) {
        BannedBy that = (BannedBy) o;
        return this.__typename.equals(that.__typename)
         && this.displayname.equals(that.displayname);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-by-1000003 then XOR scheme as the enclosing classes, over type
        // name then display name.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= displayname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BannedBy> {
      @Override
      public BannedBy map(ResponseReader reader) {
        // Both strings are passed to the constructor, which rejects null for either one.
        final String __typename = reader.readString($responseFields[0]);
        final String displayname = reader.readString($responseFields[1]);
        return new BannedBy(__typename, displayname);
      }
    }
  }
}
