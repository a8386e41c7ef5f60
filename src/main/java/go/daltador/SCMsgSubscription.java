/*
 * Describes a GraphQL subscription to the chat events of one streamer, optionally seen as a given
 * viewer, for the Apollo client runtime. A caller builds an instance through Builder or the
 * constructor. The resulting Variables object feeds both the request body composer and the
 * argument references in the response field table. Incoming payloads go through
 * SimpleOperationResponseParser into Data.Mapper, which reads the streamMessageReceived list item
 * by item through StreamMessageReceived.Mapper and Fragments.Mapper down to a ChatFragment. The
 * Data, StreamMessageReceived and Fragments value types can write themselves back out in the same
 * shape, and they cache their string and hash forms on first use.
 */
package go.daltador;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Subscription;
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
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.fragment.ChatFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SCMsgSubscription implements Subscription<SCMsgSubscription.Data, SCMsgSubscription.Data, SCMsgSubscription.Variables> {
  /**
   * Constant identifier returned by operationId(); when composeRequestBody is asked for
   * persisted-query mode, the composer sends this id in the request extensions.
   */
  public static final String OPERATION_ID = "f1214661e6e369eeaa21154e06a2ad3101851d2d46c98847189edbf7accc4b05";

  /**
   * Full text sent to the server: a required streamer and an optional viewer, selecting each
   * received item's __typename plus ChatFragment, whose inline fragments pick fields per concrete
   * chat type such as text, gift, follow or ban. Every nested fragment definition has to be in
   * this same document, since GraphQL resolves fragment spreads only against definitions in the
   * request. minify() runs once at class load, so the stored string is the compacted form.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "subscription SCMsgSubscription($streamer: String!, $viewer: String) {\n"
        + "  streamMessageReceived(streamer: $streamer, viewer: $viewer) {\n"
        + "    __typename\n"
        + "    ...ChatFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment ChatFragment on Chat {\n"
        + "  __typename\n"
        + "  type\n"
        + "  ... on ChatText {\n"
        + "    ...ChatTextFragment\n"
        + "  }\n"
        + "  ... on ChatGift {\n"
        + "    ...ChatGiftFragment\n"
        + "  }\n"
        + "  ... on ChatFollow {\n"
        + "    ...ChatFollowFragment\n"
        + "  }\n"
        + "  ... on ChatSubscription {\n"
        + "    ...ChatSubFragment\n"
        + "  }\n"
        + "  ... on ChatExtendSub {\n"
        + "    ...ChatResubFragment\n"
        + "  }\n"
        + "  ... on ChatSubStreak {\n"
        + "    ...ChatSubStreakFragment\n"
        + "  }\n"
        + "  ... on ChatGiftSub {\n"
        + "    ...ChatGiftSubFragment\n"
        + "  }\n"
        + "  ... on ChatGiftSubReceive {\n"
        + "    ...ChatGiftSubReceiveFragment\n"
        + "  }\n"
        + "  ... on ChatHost {\n"
        + "    ...ChatHostFragment\n"
        + "  }\n"
        + "  ... on ChatChangeMode {\n"
        + "    mode\n"
        + "  }\n"
        + "  ... on ChatDelete {\n"
        + "    ids\n"
        + "  }\n"
        + "  ... on ChatLive {\n"
        + "    type\n"
        + "  }\n"
        + "  ... on ChatOffline {\n"
        + "    type\n"
        + "  }\n"
        + "  ... on ChatEmoteAdd {\n"
        + "    ...ChatEmoteAddFragment\n"
        + "  }\n"
        + "  ... on ChatTimeout {\n"
        + "    ...ChatTimeoutFragment\n"
        + "  }\n"
        + "  ... on ChatBan {\n"
        + "    ...ChatBanFragment\n"
        + "  }\n"
        + "  ... on ChatUnBan {\n"
        + "    ...ChatUnBanFragment\n"
        + "  }\n"
        + "  ... on ChatModerator {\n"
        + "    ...ChatModeratorFragment\n"
        + "  }\n"
        + "  ... on ChatTCValueAdd {\n"
        + "    ...ChatTCValueAddFragment\n"
        + "  }\n"
        + "  ... on ChatClip {\n"
        + "    ...ChatClipFragment\n"
        + "  }\n"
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
        + "}\n"
        + "fragment ChatGiftFragment on ChatGift {\n"
        + "  __typename\n"
        + "  id\n"
        + "  createdAt\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "  gift\n"
        + "  amount\n"
        + "  recentCount\n"
        + "  expireDuration\n"
        + "  message\n"
        + "  cryptocurrency {\n"
        + "    __typename\n"
        + "    decimals\n"
        + "    avatar\n"
        + "    symbol\n"
        + "  }\n"
        + "  giftIconUrl\n"
        + "  effectPosition\n"
        + "  giftEffectUrl\n"
        + "  giftBarrageDuration\n"
        + "}\n"
        + "fragment ChatFollowFragment on ChatFollow {\n"
        + "  __typename\n"
        + "  id\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "}\n"
        + "fragment ChatSubFragment on ChatSubscription {\n"
        + "  __typename\n"
        + "  id\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  month\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "}\n"
        + "fragment ChatResubFragment on ChatExtendSub {\n"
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
        + "}\n"
        + "fragment ChatSubStreakFragment on ChatSubStreak {\n"
        + "  __typename\n"
        + "  id\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  length\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "}\n"
        + "fragment ChatGiftSubFragment on ChatGiftSub {\n"
        + "  __typename\n"
        + "  id\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "  receiver\n"
        + "  count\n"
        + "}\n"
        + "fragment ChatGiftSubReceiveFragment on ChatGiftSubReceive {\n"
        + "  __typename\n"
        + "  id\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "  gifter\n"
        + "}\n"
        + "fragment ChatHostFragment on ChatHost {\n"
        + "  __typename\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  viewer\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "}\n"
        + "fragment ChatEmoteAddFragment on ChatEmoteAdd {\n"
        + "  __typename\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "  emote\n"
        + "}\n"
        + "fragment ChatTimeoutFragment on ChatTimeout {\n"
        + "  __typename\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  minute\n"
        + "}\n"
        + "fragment ChatBanFragment on ChatBan {\n"
        + "  __typename\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  bannedBy {\n"
        + "    __typename\n"
        + "    displayname\n"
        + "  }\n"
        + "}\n"
        + "fragment ChatUnBanFragment on ChatUnBan {\n"
        + "  __typename\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  unbannedBy {\n"
        + "    __typename\n"
        + "    displayname\n"
        + "  }\n"
        + "}\n"
        + "fragment ChatModeratorFragment on ChatModerator {\n"
        + "  __typename\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  add\n"
        + "}\n"
        + "fragment ChatTCValueAddFragment on ChatTCValueAdd {\n"
        + "  __typename\n"
        + "  sender {\n"
        + "    __typename\n"
        + "    ...SCUserFragment\n"
        + "  }\n"
        + "  role\n"
        + "  roomRole\n"
        + "  subscribing\n"
        + "  amount\n"
        + "  totalAmount\n"
        + "}\n"
        + "fragment ChatClipFragment on ChatClip {\n"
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
        + "}"
  );

  /**
   * Name reported by name(); it matches the operation name declared in QUERY_DOCUMENT, and the
   * request composer writes it as operationName.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SCMsgSubscription";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body and every argument
   * lookup for this instance sees the same values.
   */
  private final SCMsgSubscription.Variables variables;

  /**
   * Both arguments are checked before Variables is built. viewer must be an Input wrapper, where
   * Input.absent() means the argument is left out of the request rather than sent as null.
   */
  public SCMsgSubscription(String streamer, Input<String> viewer) {
    Utils.checkNotNull(streamer, "streamer == null");
    Utils.checkNotNull(viewer, "viewer == null");
    variables = new SCMsgSubscription.Variables(streamer, viewer);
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
  public SCMsgSubscription.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call, and each mapper builds its own nested mappers, so no
   * mapper state is shared between parses.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the whole JSON response from source. The parser uses this operation's
   * responseFieldMapper() and variables() to build Data, and scalarTypeAdapters decides how custom
   * scalar values are converted.
   */
  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString form can reuse the stream-based
    // parser above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT, which has no custom scalar adapters registered.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted-query mode is off and the document text is included, so the body carries the full
    // subscription text, the operation name and the variables.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    // Produces the same body as the overload above, with the default adapters used to serialize
    // variables.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. For example, autoPersistQueries true with
    // withQueryDocument false sends OPERATION_ID in the extensions and omits the text.
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  @Override
  public SCMsgSubscription.Data wrapData(SCMsgSubscription.Data data) {
    // Data serves as both the raw and the wrapped data type in the Subscription signature, so the
    // same object is returned unchanged.
    return data;
  }

  /**
   * Collects arguments step by step. build() may be called more than once, and each call creates a
   * new operation from the current field values.
   */
  public static final class Builder {
    /**
     * Has no default; it must be set before build().
     */
    private String streamer;

    /**
     * Starts absent, so a builder that never touches viewer produces variables without a viewer
     * key.
     */
    private Input<String> viewer = Input.absent();

    Builder() {
    }

    public Builder streamer(String streamer) {
      this.streamer = streamer;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so viewer(null) sends an
     * explicit null instead of leaving the argument out.
     */
    public Builder viewer(String viewer) {
      this.viewer = Input.fromNullable(viewer);
      return this;
    }

    /**
     * Takes a ready-made Input, which lets a caller pass Input.absent() to drop a viewer set
     * earlier; a null wrapper is rejected immediately.
     */
    public Builder viewerInput(Input<String> viewer) {
      this.viewer = Utils.checkNotNull(viewer, "viewer == null");
      return this;
    }

    public SCMsgSubscription build() {
      // Fails with the same message the constructor would use, before any operation object is
      // created.
      Utils.checkNotNull(streamer, "streamer == null");
      return new SCMsgSubscription(streamer, viewer);
    }
  }

  /**
   * Holds the argument values in two forms: a name-to-value map used to resolve field arguments,
   * and a marshaller used when writing the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final String streamer;

    private final Input<String> viewer;

    /**
     * Insertion-ordered, so streamer always precedes viewer. It is transient, so Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String streamer, Input<String> viewer) {
      this.streamer = streamer;
      this.viewer = viewer;
      this.valueMap.put("streamer", streamer);
      // Only a defined Input adds the key. An absent viewer is missing from the map, while
      // viewer(null) leaves the key present with a null value.
      if (viewer.defined) {
        this.valueMap.put("viewer", viewer.value);
      }
    }

    public String streamer() {
      return streamer;
    }

    public Input<String> viewer() {
      return viewer;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view: callers cannot add or remove arguments, but the view still reflects the
      // backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes keys by the same rule the constructor's map uses: streamer always, viewer only when
      // defined, possibly as null.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("streamer", streamer);
          if (viewer.defined) {
            writer.writeString("viewer", viewer.value);
          }
        }
      };
    }
  }

  /**
   * Root of a parsed payload, holding the list of chat events delivered in one subscription
   * message.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares streamMessageReceived as a non-optional list. Its two arguments refer by name to
     * the variables streamer and viewer, and the entries of kind Variable are looked up in the
     * Variables valueMap when the runtime resolves arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("streamMessageReceived", "streamMessageReceived", new UnmodifiableMapBuilder<String, Object>(2)
      .put("streamer", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "streamer")
      .build())
      .put("viewer", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "viewer")
      .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null once constructed; items keep the order of the JSON array.
     */
    final List<StreamMessageReceived> streamMessageReceived;

    /**
     * Caches for toString and hashCode. They are volatile so another thread sees a written value,
     * and a race only means the value is computed twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Needed because 0 is a valid hash result and so cannot mark the hash as not yet computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<StreamMessageReceived> streamMessageReceived) {
      this.streamMessageReceived = Utils.checkNotNull(streamMessageReceived, "streamMessageReceived == null");
    }

    public List<StreamMessageReceived> streamMessageReceived() {
      return this.streamMessageReceived;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under the same descriptor used for reading, and each item marshals
          // itself as a nested object.
          writer.writeList($responseFields[0], streamMessageReceived, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List passed to this callback is the streamMessageReceived list handed to
              // writeList just above, so the cast holds.
              for (StreamMessageReceived $item : (List<StreamMessageReceived>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built from the list's own toString on the first call and reused afterwards, so the list
      // must not be modified after Data is built or the cached text will no longer match.
      if ($toString == null) {
        $toString = "Data{"
          + "streamMessageReceived=" + streamMessageReceived
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Uses List.equals, so two Data values match only when their items are equal and in the
        // same order.
        return this.streamMessageReceived.equals(that.streamMessageReceived);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field, h is 1 * 1000003 = 1000003, XORed with the list's hash. Nested types
        // repeat the multiply-then-XOR step once per field.
        int h = 1;
        h *= 1000003;
        h ^= streamMessageReceived.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds only its nested mapper, so one instance can map several payloads in turn.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final StreamMessageReceived.Mapper streamMessageReceivedFieldMapper = new StreamMessageReceived.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList hands each array element to this ListReader. Each element is read as a JSON
        // object and passed to the shared StreamMessageReceived mapper, which keeps the array
        // order.
        final List<StreamMessageReceived> streamMessageReceived = reader.readList($responseFields[0], new ResponseReader.ListReader<StreamMessageReceived>() {
          @Override
          public StreamMessageReceived read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<StreamMessageReceived>() {
              @Override
              public StreamMessageReceived read(ResponseReader reader) {
                return streamMessageReceivedFieldMapper.map(reader);
              }
            });
          }
        });
        // Data rejects a null list, so a payload without the list cannot produce a Data.
        return new Data(streamMessageReceived);
      }
    }
  }

  /**
   * One chat event: its concrete GraphQL type name plus the ChatFragment data read from the same
   * JSON object.
   */
  public static class StreamMessageReceived {
    /**
     * Entry 0 is the __typename descriptor that both the mapper and the marshaller use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * The fragment fields sit in the same JSON object as __typename rather than under a separate
     * key, and this wrapper groups them.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StreamMessageReceived(String __typename, Fragments fragments) {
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
          // __typename is written first; the fragment marshaller then writes its fields into the
          // same object, mirroring the order the mapper reads in.
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fragmentsMarshaller = fragments.marshaller();
          $fragmentsMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StreamMessageReceived{"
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
      if (o instanceof StreamMessageReceived) {
        StreamMessageReceived that = (StreamMessageReceived) o;
        // Both parts must be equal, and the type name comparison is the case-sensitive
        // String.equals.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields are chained: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with
      // int multiplication wrapping silently on overflow.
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

    public static final class Mapper implements ResponseFieldMapper<StreamMessageReceived> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public StreamMessageReceived map(ResponseReader reader) {
        // __typename is read first. The same reader, still positioned on this object, then goes to
        // the fragments mapper so the fragment fields come from the same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new StreamMessageReceived(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread on an item; the only one here, ChatFragment, is required.
     */
    public static class Fragments {
      final ChatFragment chatFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ChatFragment chatFragment) {
        this.chatFragment = Utils.checkNotNull(chatFragment, "chatFragment == null");
      }

      public ChatFragment chatFragment() {
        return this.chatFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $chatFragment_marshaller = chatFragment.marshaller();
            // writeFragment lets the fragment write its own fields into the enclosing object
            // instead of nesting them under a key.
            writer.writeFragment($chatFragment_marshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "chatFragment=" + chatFragment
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
          return this.chatFragment.equals(that.chatFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= chatFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final ChatFragment.Mapper chatFragmentFieldMapper = new ChatFragment.Mapper();

        /**
         * The fragment is declared with no type conditions, matching the unconditional
         * ...ChatFragment spread on streamMessageReceived in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // The nested ObjectReader passes the reader to the single ChatFragment mapper held by
          // this Fragments mapper.
          final ChatFragment chatFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ChatFragment>() {
            @Override
            public ChatFragment read(ResponseReader reader) {
              return chatFragmentFieldMapper.map(reader);
            }
          });
          // Fragments rejects a null ChatFragment, so an item without fragment data cannot be
          // mapped.
          return new Fragments(chatFragment);
        }
      }
    }
  }
}
