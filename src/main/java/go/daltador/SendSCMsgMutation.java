/*
 * Defines a GraphQL mutation that sends a streamchat message and turns the server's JSON reply
 * into typed, immutable value objects. A caller builds it from a SendStreamchatMessageInput,
 * either directly or through Builder. Variables holds that input and writes it under the name
 * "input" when OperationRequestBodyComposer builds the request body. On the way back, parse hands
 * the reply to SimpleOperationResponseParser, which drives Data.Mapper, then
 * SendStreamchatMessage.Mapper, then Err.Mapper and Message.Mapper, each reading the fields listed
 * in its own responseFields array. Message resolves at read time to AsChatText when the ChatText
 * type condition matches and to AsChat otherwise, and each value class caches its toString and
 * hashCode after first use.
 */
package go.daltador;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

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

import go.daltador.fragment.ChatTextFragment;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.ChatType;
import go.daltador.type.SendStreamchatMessageInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendSCMsgMutation implements Mutation<SendSCMsgMutation.Data, SendSCMsgMutation.Data, SendSCMsgMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); OperationRequestBodyComposer can put it in the
   * body when autoPersistQueries is true, though the default composeRequestBody overloads below
   * pass false.
   */
  public static final String OPERATION_ID = "dc3173e3945f8ae87b4189fd8c073eb486be19dbc081d73c0dbc3f6d67dd345f";

  /**
   * Minified once, when the class loads. The document must define every fragment it spreads:
   * ErrorFragment, ChatTextFragment, and SCUserFragment, which is reached only through
   * ChatTextFragment's sender. Field names here must match the responseFields arrays below, or the
   * mappers look up keys the reply never has.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SendSCMsg($input: SendStreamchatMessageInput!) {\n"
        + "  sendStreamchatMessage(input: $input) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      ...ErrorFragment\n"
        + "    }\n"
        + "    message {\n"
        + "      __typename\n"
        + "      type\n"
        + "      ... on ChatText {\n"
        + "        ...ChatTextFragment\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ErrorFragment on Error {\n"
        + "  __typename\n"
        + "  code\n"
        + "  message\n"
        + "}\n"
        + "fragment ChatTextFragment on ChatText {\n"
        + "  __typename\n"
        + "  id\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  role\n"
        + "  roomRole\n"
        + "  createdAt\n"
        + "  subscribing\n"
        + "  content\n"
        + "  subLength\n"
        + "  emojis\n"
        + "}\n"
        + "fragment SCUserFragment on StreamchatUser {\n"
        + "  __typename\n"
        + "  username\n"
        + "  displayname\n"
        + "  avatar\n"
        + "  partnerStatus\n"
        + "  badges\n"
        + "  badgesStr\n"
        + "}"
  );

  /**
   * The name returned here matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SendSCMsg";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so variables() returns the same instance on
   * every call.
   */
  private final SendSCMsgMutation.Variables variables;

  /**
   * The input is rejected at once if null. This lets Variables and its marshaller dereference
   * input later without checking again.
   */
  public SendSCMsgMutation(@NotNull SendStreamchatMessageInput input) {
    checkNotNull(input, "input == null");
    variables = new SendSCMsgMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SendSCMsgMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SendSCMsgMutation.Data> responseFieldMapper() {
    // A fresh Data.Mapper is returned on each call, and its constructor in turn builds the nested
    // mappers. Every parse therefore gets its own tree of mappers.
    return new SendSCMsgMutation.Data.Mapper();
  }

  /**
   * Alternative to the constructor; the null check moves to Builder.build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SendSCMsgMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads all end here, so every parse path shares one parser and the
    // same Data.Mapper tree.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SendSCMsgMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is copied into an okio Buffer, which is a BufferedSource, so it can use the
    // source-based overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SendSCMsgMutation.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    // Custom scalars fall back to ScalarTypeAdapters.DEFAULT when the caller passes no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SendSCMsgMutation.Data> parse(@NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passing autoPersistQueries false and withQueryDocument true means the body carries the full
    // minified QUERY_DOCUMENT along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The caller picks both flags. For example, true and false would send the operation id without
    // the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public SendSCMsgMutation.Data wrapData(SendSCMsgMutation.Data data) {
    // Data serves as both the raw and the wrapped type in Mutation<Data, Data, Variables>, so the
    // argument is returned unchanged.
    return data;
  }

  /**
   * Holds the mutation's single variable. valueMap is transient and insertion-ordered, and it
   * stores the same object as the input field.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final SendStreamchatMessageInput input;

    Variables(@NotNull SendStreamchatMessageInput input) {
      this.input = input;
      // The key "input" matches $input in QUERY_DOCUMENT. Because of this, valueMap() and
      // marshaller() expose the same value under the same name.
      this.valueMap.put("input", input);
    }

    public SendStreamchatMessageInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; any attempt to add or remove entries throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writing the object is delegated to the input type's own marshaller, nested under the
          // "input" key.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Payload of the sendStreamchatMessage field. err and message are both nullable, so a reply may
   * carry either one, both or neither.
   */
  public static class SendStreamchatMessage {
    /**
     * marshaller() and Mapper refer to these entries by index. Index 0 is the required __typename,
     * and indexes 1 and 2 are the optional err and message objects, so reordering the array breaks
     * both.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Err err;

    final @Nullable Message message;

    /**
     * Holds the toString text once it is built. It is transient, so it is not serialised, and
     * volatile, so other threads see the cached string.
     */
    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    /**
     * Set only after hashCodeValue is stored. A thread that reads true therefore also sees the
     * stored hash, by volatile ordering.
     */
    private transient volatile boolean hashCodeMemoized;

    /**
     * Only __typename is checked; a null err or message is allowed here.
     */
    public SendStreamchatMessage(@NotNull String __typename, @Nullable Err err,
        @Nullable Message message) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.err = err;
      this.message = message;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Err err() {
      return this.err;
    }

    public @Nullable Message message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // A null err or message is still written, with a null marshaller, so the key appears in
          // the output with a null value.
          writer.writeObject(responseFields[1], err != null ? err.marshaller() : null);
          writer.writeObject(responseFields[2], message != null ? message.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on first call and then reused, because every field it reads is final.
      if (toStringValue == null) {
        toStringValue = "SendStreamchatMessage{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "message=" + message
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SendStreamchatMessage) {
        SendStreamchatMessage that = (SendStreamchatMessage) o;
        // __typename can be compared directly because the constructor rejects null. err and
        // message each need a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && (this.err == null ? that.err == null : this.err.equals(that.err))
         && (this.message == null ? that.message == null : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Fields are mixed in order as h = (h * 1000003) ^ fieldHash, with a null field adding 0.
        // With err and message both null, the result is ((1000003 ^ typenameHash) * 1000003) *
        // 1000003 in wrapping 32-bit int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (err == null) ? 0 : err.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        hashCodeValue = h;
        // The flag is set only after the value is stored, matching the ordering rule on
        // hashCodeMemoized.
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    /**
     * The nested mappers are created once per Mapper instance and reused for every object it
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<SendStreamchatMessage> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      final Message.Mapper messageFieldMapper = new Message.Mapper();

      @Override
      public SendStreamchatMessage map(ResponseReader reader) {
        // Fields are read in the same index order as responseFields. The constructor then rejects
        // a missing __typename.
        final String __typename = reader.readString(responseFields[0]);
        // The anonymous ObjectReader hands the nested err object to the shared errFieldMapper. err
        // stays nullable here, matching its optional ResponseField.
        final Err err = reader.readObject(responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        // Message.Mapper decides here whether the message becomes an AsChatText or an AsChat.
        final Message message = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<Message>() {
          @Override
          public Message read(ResponseReader reader) {
            return messageFieldMapper.map(reader);
          }
        });
        return new SendStreamchatMessage(__typename, err, message);
      }
    }
  }

  /**
   * Common view of a message, implemented by AsChatText and AsChat. Callers check for AsChatText
   * to reach the ChatTextFragment data, which AsChat does not have.
   */
  public static interface Message {
    String __typename();

    ResponseFieldMarshaller marshaller();

    ChatType type();

    public static final class Mapper implements ResponseFieldMapper<Message> {
      /**
       * A single fragment field carrying a type condition on "ChatText". readFragment calls its
       * ObjectReader only when the object's __typename is one of the listed types.
       */
      static final ResponseField[] responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {
            "ChatText"
            }) }))
      };

      /**
       * Both variant mappers are built once per Message.Mapper and reused on each map call.
       */
      final AsChatText.Mapper asChatTextFieldMapper = new AsChatText.Mapper();

      final AsChat.Mapper asChatFieldMapper = new AsChat.Mapper();

      @Override
      public Message map(ResponseReader reader) {
        // The fragment reader is given the same message object. AsChatText.Mapper then reads
        // __typename and type itself, rather than receiving them from this method.
        AsChatText asChatText = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<AsChatText>() {
          @Override
          public AsChatText read(ResponseReader reader) {
            return asChatTextFieldMapper.map(reader);
          }
        });
        // A non-null result means the ChatText condition matched. That object is returned as-is,
        // and the fallback mapper is not run.
        if (asChatText != null) {
          return asChatText;
        }
        // Not a ChatText: fall back to the generic chat type
        return asChatFieldMapper.map(reader);
      }
    }
  }

  /**
   * Error object from the reply. It holds __typename, and the code and message fields from
   * ErrorFragment sit inside Fragments.
   */
  public static class Err {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required; the constructor rejects null.
     */
    final @NotNull String __typename;

    /**
     * Required; the constructor rejects null. equals and hashCode therefore use it without null
     * checks.
     */
    private final Fragments fragments;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The fragment's fields go into the same writer rather than a nested object, because in
          // the reply JSON they sit beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Err{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Err) {
        Err that = (Err) o;
        // Both fields are non-null by construction, so they are compared with plain equals.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Works like the other hash methods: for example, ((1000003 ^ typenameHash) * 1000003) ^
        // fragmentsHash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<Err> {
      /**
       * Built once per Err.Mapper and reused for every error read.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Err map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // The same reader is passed on, so Fragments.Mapper reads the fragment from the same err
        // object, not from a child field.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Err(__typename, fragments);
      }
    }

    /**
     * Wraps the ErrorFragment spread so its fields stay separate from Err's own __typename.
     */
    public static class Fragments {
      final @NotNull ErrorFragment errorFragment;

      private transient volatile String toStringValue;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull ErrorFragment errorFragment) {
        this.errorFragment = checkNotNull(errorFragment, "errorFragment == null");
      }

      public @NotNull ErrorFragment errorFragment() {
        return this.errorFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's fields in place, at the same level as the
            // enclosing object.
            writer.writeFragment(errorFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
            + "errorFragment=" + errorFragment
            + "}";
        }
        return toStringValue;
      }

      @Override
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

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          // With one field, the result is 1000003 ^ errorFragment.hashCode().
          int h = 1;
          h *= 1000003;
          h ^= errorFragment.hashCode();
          hashCodeValue = h;
          hashCodeMemoized = true;
        }
        return hashCodeValue;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // This field has no type condition, so it is not gated on __typename the way Message's
          // ChatText spread is.
          final ErrorFragment errorFragment = reader.readFragment(Fragments.Mapper.responseFields[0], new ResponseReader.ObjectReader<ErrorFragment>() {
            @Override
            public ErrorFragment read(ResponseReader reader) {
              return errorFragmentFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null ErrorFragment. A fragment that fails to read therefore
          // fails here, not later.
          return new Fragments(errorFragment);
        }

        /**
         * This static array comes after map() in the source. That is fine, because map reads it
         * only at call time, long after class initialisation.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
      }
    }
  }

  /**
   * Root of the parsed reply; it always holds a non-null sendStreamchatMessage.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map marks "input" as kind Variable with variableName "input". This ties the
     * field's argument to the operation variable of that name instead of to a literal value.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("sendStreamchatMessage", "sendStreamchatMessage", new UnmodifiableMapBuilder<String, Object>(1)
         .put("input", new UnmodifiableMapBuilder<String, Object>(2)
         .put("kind", "Variable")
         .put("variableName", "input")
         .build())
         .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull SendStreamchatMessage sendStreamchatMessage;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public Data(@NotNull SendStreamchatMessage sendStreamchatMessage) {
      this.sendStreamchatMessage = checkNotNull(sendStreamchatMessage, "sendStreamchatMessage == null");
    }

    public @NotNull SendStreamchatMessage sendStreamchatMessage() {
      return this.sendStreamchatMessage;
    }

    /**
     * Writes the single root field and delegates the payload to SendStreamchatMessage's
     * marshaller.
     */
    @Override
    @SuppressWarnings("all")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(responseFields[0], sendStreamchatMessage.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Data{"
          + "sendStreamchatMessage=" + sendStreamchatMessage
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.sendStreamchatMessage.equals(that.sendStreamchatMessage);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // Example for the single field: the stored hash is 1000003 ^
        // sendStreamchatMessage.hashCode().
        h *= 1000003;
        h ^= sendStreamchatMessage.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<SendSCMsgMutation.Data> {
      /**
       * Built once per Data.Mapper, and it brings the Err and Message mapper tree with it.
       */
      final SendStreamchatMessage.Mapper sendStreamchatMessageFieldMapper = new SendStreamchatMessage.Mapper();

      @Override
      public SendSCMsgMutation.Data map(ResponseReader reader) {
        // If the reply has a null sendStreamchatMessage, null reaches the Data constructor, and
        // its checkNotNull rejects it.
        final SendStreamchatMessage sendStreamchatMessage = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<SendStreamchatMessage>() {
          @Override
          public SendStreamchatMessage read(ResponseReader reader) {
            return sendStreamchatMessageFieldMapper.map(reader);
          }
        });
        return new SendSCMsgMutation.Data(sendStreamchatMessage);
      }
    }
  }

  /**
   * Collects the input step by step and then calls the public constructor. It is not shared
   * between threads by any code here.
   */
  public static final class Builder {
    private SendStreamchatMessageInput input;

    Builder() {
    }

    public Builder input(@NotNull SendStreamchatMessageInput input) {
      // There is no null check here; a null or never-set input fails only when build() is called.
      this.input = input;
      return this;
    }

    public SendSCMsgMutation build() {
      // This repeats the constructor's check, so the failure message names the missing input
      // before construction starts.
      checkNotNull(input, "input == null");
      return new SendSCMsgMutation(input);
    }
  }

  /**
   * Message variant used when __typename matches ChatText. It carries the enum type plus
   * ChatTextFragment fields through Fragments.
   */
  public static class AsChatText implements Message {
    /**
     * Mapper reads index 0 as __typename and index 1 as type. marshaller() writes the same two
     * indexes, in the same order, before the fragment fields.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull ChatType type;

    private final Fragments fragments;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public AsChatText(@NotNull String __typename, @NotNull ChatType type,
        @NotNull Fragments fragments) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.type = checkNotNull(type, "type == null");
      // All three fields are required. A reply without a chat type or fragment data cannot produce
      // an AsChatText.
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    @Override
    public @NotNull ChatType type() {
      return this.type;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The enum is written back as its raw string, the reverse of the safeValueOf conversion
          // in Mapper.
          writer.writeString(responseFields[1], type.rawValue());
          // The fragment fields are flattened into this object's level, matching the reply shape.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "AsChatText{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsChatText) {
        AsChatText that = (AsChatText) o;
        // Each of the three fields is non-null by construction, so plain equals is used for all of
        // them.
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Three fields are chained as in the other classes: (((1000003 ^ t) * 1000003 ^ typeHash)
        // * 1000003) ^ fragmentsHash, where each multiplication happens before its XOR.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<AsChatText> {
      /**
       * Built once per AsChatText.Mapper; it reads the ChatTextFragment from the same reader.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsChatText map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final ChatType type;
        String typeRawValue = reader.readString(responseFields[1]);
        // The raw string is turned into a ChatType only when present. A missing type stays null,
        // and the constructor's checkNotNull then rejects it.
        type = typeRawValue != null ? ChatType.safeValueOf(typeRawValue) : null;
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsChatText(__typename, type, fragments);
      }
    }

    /**
     * Wraps the ChatTextFragment spread, which includes the sender's SCUserFragment data.
     */
    public static class Fragments {
      final @NotNull ChatTextFragment chatTextFragment;

      private transient volatile String toStringValue;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull ChatTextFragment chatTextFragment) {
        this.chatTextFragment = checkNotNull(chatTextFragment, "chatTextFragment == null");
      }

      public @NotNull ChatTextFragment chatTextFragment() {
        return this.chatTextFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's own marshaller writes its fields in place, beside __typename and
            // type.
            writer.writeFragment(chatTextFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
            + "chatTextFragment=" + chatTextFragment
            + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.chatTextFragment.equals(that.chatTextFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          // With one field, the result is 1000003 ^ chatTextFragment.hashCode().
          int h = 1;
          h *= 1000003;
          h ^= chatTextFragment.hashCode();
          hashCodeValue = h;
          hashCodeMemoized = true;
        }
        return hashCodeValue;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final ChatTextFragment.Mapper chatTextFragmentFieldMapper = new ChatTextFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // This uses Fragments.Mapper's own array, which carries no type condition. The ChatText
          // check has already happened in Message.Mapper.
          final ChatTextFragment chatTextFragment = reader.readFragment(Fragments.Mapper.responseFields[0], new ResponseReader.ObjectReader<ChatTextFragment>() {
            @Override
            public ChatTextFragment read(ResponseReader reader) {
              return chatTextFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(chatTextFragment);
        }

        /**
         * As with Err's fragments, this array is read only when map() is called.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
      }
    }
  }

  /**
   * Fallback Message variant, used when the ChatText condition does not match. It has only
   * __typename and type, with no fragment data.
   */
  public static class AsChat implements Message {
    /**
     * Indexes 0 and 1 are shared by marshaller() and Mapper, in that order.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull ChatType type;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public AsChat(@NotNull String __typename, @NotNull ChatType type) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.type = checkNotNull(type, "type == null");
    }

    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    @Override
    public @NotNull ChatType type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The enum is written back as its raw string, as in AsChatText.
          writer.writeString(responseFields[1], type.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "AsChat{"
          + "__typename=" + __typename + ", "
          + "type=" + type
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsChat) {
        AsChat that = (AsChat) o;
        // Both fields are non-null by construction, so plain equals is used.
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // With two fields, the result is ((1000003 ^ typenameHash) * 1000003) ^ typeHash, in
        // wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    /**
     * Has no nested mappers, because AsChat reads no fragments; it reads only the two scalar
     * fields.
     */
    public static final class Mapper implements ResponseFieldMapper<AsChat> {
      @Override
      public AsChat map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final ChatType type;
        String typeRawValue = reader.readString(responseFields[1]);
        // Uses the same conversion as AsChatText.Mapper. A null raw value leads to the constructor
        // rejecting the null type.
        type = typeRawValue != null ? ChatType.safeValueOf(typeRawValue) : null;
        return new AsChat(__typename, type);
      }
    }
  }
}
