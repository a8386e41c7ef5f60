/*
 * Packages a chat message for a streamer as an immutable GraphQL input object, built through a
 * Builder and written out field by field by marshaller(). streamer, message and roomRole are
 * required by build(). subscribing is a primitive that defaults to false. emojis and pwd are
 * optional Input wrappers that the marshaller writes only when defined. The cached hash and
 * equals() compare all six fields, so two inputs with equal content are interchangeable as map
 * keys.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class SendStreamchatMessageInput implements InputType {
  private final String streamer;

  private final String message;

  private final RoomRole roomRole;

  private final boolean subscribing;

  /**
   * Optional list of integer emoji values; absent means the field is omitted, while
   * defined-but-null is sent as a null list.
   */
  private final Input<List<Integer>> emojis;

  private final Input<String> pwd;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SendStreamchatMessageInput(String streamer, String message, RoomRole roomRole,
      boolean subscribing, Input<List<Integer>> emojis, Input<String> pwd) {
    this.streamer = streamer;
    this.message = message;
    this.roomRole = roomRole;
    this.subscribing = subscribing;
    this.emojis = emojis;
    this.pwd = pwd;
  }

  public String streamer() {
    return this.streamer;
  }

  public String message() {
    return this.message;
  }

  public RoomRole roomRole() {
    return this.roomRole;
  }

  public boolean subscribing() {
    return this.subscribing;
  }

  /**
   * Returns null when emojis were never set and when they were set to null alike.
   */
  public List<Integer> emojis() {
    return this.emojis.value;
  }

  public String pwd() {
    return this.pwd.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("streamer", SendStreamchatMessageInput.this.streamer);
        writer.writeString("message", SendStreamchatMessageInput.this.message);
        writer.writeString("roomRole", SendStreamchatMessageInput.this.roomRole.rawValue());
        // The primitive is boxed because the writer takes a Boolean; the field is always written,
        // as false when the builder never set it.
        writer.writeBoolean("subscribing", Boolean.valueOf(SendStreamchatMessageInput.this.subscribing));
        if (SendStreamchatMessageInput.this.emojis.defined) {
          // When the list is defined but null, writeList receives a null ListWriter; otherwise
          // each element is written as an int in list order, so [3, 7] is sent as the two items 3
          // then 7.
          writer.writeList("emojis", (SendStreamchatMessageInput.this.emojis.value != null) ? new InputFieldWriter.ListWriter() {
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Integer $item : SendStreamchatMessageInput.this.emojis.value) {
                listItemWriter.writeInt($item);
              }
            }
          } : null);
        }
        // An absent pwd is left out of the request entirely.
        if (SendStreamchatMessageInput.this.pwd.defined) {
          writer.writeString("pwd", SendStreamchatMessageInput.this.pwd.value);
        }
      }
    };
  }

  /**
   * Same mix as the other inputs: multiply by 1000003, then XOR each field's hash in declaration
   * order. subscribing goes through Boolean.hashCode, contributing 1231 for true and 1237 for
   * false. The hash is cached after the first call.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.streamer.hashCode();
      h *= 1000003;
      h ^= this.message.hashCode();
      h *= 1000003;
      h ^= this.roomRole.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.subscribing).hashCode();
      h *= 1000003;
      h ^= this.emojis.hashCode();
      h *= 1000003;
      h ^= this.pwd.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof SendStreamchatMessageInput) {
      SendStreamchatMessageInput that = (SendStreamchatMessageInput) o;
      return (this.streamer.equals(that.streamer) && this.message.equals(that.message)
          && this.roomRole.equals(that.roomRole) && this.subscribing == that.subscribing
          && this.emojis.equals(that.emojis) && this.pwd.equals(that.pwd));
    }
    return false;
  }

  public static final class Builder {
    private String streamer;

    private String message;

    private RoomRole roomRole;

    /**
     * A builder that never calls subscribing(...) yields false, and build() does not treat it as
     * missing.
     */
    private boolean subscribing;

    private Input<List<Integer>> emojis = Input.absent();

    private Input<String> pwd = Input.absent();

    Builder() {
    }

    public Builder streamer(String streamer) {
      this.streamer = streamer;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder roomRole(RoomRole roomRole) {
      this.roomRole = roomRole;
      return this;
    }

    public Builder subscribing(boolean subscribing) {
      this.subscribing = subscribing;
      return this;
    }

    /**
     * Input.fromNullable marks the field as defined even for null, so passing null sends an
     * explicit null instead of omitting emojis.
     */
    public Builder emojis(List<Integer> emojis) {
      this.emojis = Input.fromNullable(emojis);
      return this;
    }

    public Builder pwd(String pwd) {
      this.pwd = Input.fromNullable(pwd);
      return this;
    }

    /**
     * The Input variant lets a caller pass Input.absent() to clear an earlier value; a null
     * wrapper is rejected with NullPointerException.
     */
    public Builder emojisInput(Input<List<Integer>> emojis) {
      this.emojis = Utils.<Input<List<Integer>>>checkNotNull(emojis, "emojis == null");
      return this;
    }

    public Builder pwdInput(Input<String> pwd) {
      this.pwd = Utils.<Input<String>>checkNotNull(pwd, "pwd == null");
      return this;
    }

    /**
     * The three required fields are checked in this order, so a builder missing both message and
     * roomRole fails naming message.
     */
    public SendStreamchatMessageInput build() {
      Utils.checkNotNull(this.streamer, "streamer == null");
      Utils.checkNotNull(this.message, "message == null");
      Utils.checkNotNull(this.roomRole, "roomRole == null");
      return new SendStreamchatMessageInput(this.streamer, this.message, this.roomRole, this.subscribing, this.emojis, this.pwd);
    }
  }
}
