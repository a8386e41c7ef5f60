/*
 * Holds the arguments for saving an emote as an immutable GraphQL input object and writes them out
 * as named request fields. Callers fill a Builder, whose build() rejects a missing type, level,
 * myLevel or name and then calls the package-private constructor. marshaller() later writes the
 * three enum fields by their raw strings, then the name, and writes the streamer only when it was
 * set. Equality and the cached hash cover all five fields.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class SaveEmoteInput implements InputType {
  private final EmoteType type;

  private final EmoteLevel level;

  private final EmoteLevel myLevel;

  private final String name;

  /**
   * Wraps the optional streamer so that three states stay distinct: never set (left out of the
   * request), set to null (passed to the writer as null), or set to a value.
   */
  private final Input<String> streamer;

  /**
   * Cached result of hashCode(), valid only once $hashCodeMemoized is true; being transient, both
   * fields are skipped by Java serialization, so the hash is recomputed after deserialization.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SaveEmoteInput(EmoteType type, EmoteLevel level, EmoteLevel myLevel, String name,
      Input<String> streamer) {
    this.type = type;
    this.level = level;
    this.myLevel = myLevel;
    this.name = name;
    this.streamer = streamer;
  }

  public EmoteType type() {
    return this.type;
  }

  public EmoteLevel level() {
    return this.level;
  }

  public EmoteLevel myLevel() {
    return this.myLevel;
  }

  public String name() {
    return this.name;
  }

  /**
   * Returns null both when the streamer was never set and when it was set to null; only the
   * marshaller tells these apart, through Input.defined.
   */
  public String streamer() {
    return this.streamer.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("type", SaveEmoteInput.this.type.rawValue());
        writer.writeString("level", SaveEmoteInput.this.level.rawValue());
        writer.writeString("myLevel", SaveEmoteInput.this.myLevel.rawValue());
        writer.writeString("name", SaveEmoteInput.this.name);
        // An absent streamer is skipped, so the field is omitted rather than sent as null.
        if (SaveEmoteInput.this.streamer.defined) {
          writer.writeString("streamer", SaveEmoteInput.this.streamer.value);
        }
      }
    };
  }

  /**
   * Computed once: h starts at 1, and for each field in declaration order it is multiplied by
   * 1000003 and then XORed with that field's hash, with int overflow wrapping. The hash is stored
   * before the volatile flag is set, so a thread that sees the flag also sees the hash.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= this.level.hashCode();
      h *= 1000003;
      h ^= this.myLevel.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.streamer.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof SaveEmoteInput) {
      SaveEmoteInput that = (SaveEmoteInput) o;
      return (this.type.equals(that.type) && this.level.equals(that.level)
          && this.myLevel.equals(that.myLevel) && this.name.equals(that.name)
          && this.streamer.equals(that.streamer));
    }
    return false;
  }

  public static final class Builder {
    private EmoteType type;

    private EmoteLevel level;

    private EmoteLevel myLevel;

    private String name;

    private Input<String> streamer = Input.absent();

    Builder() {
    }

    public Builder type(EmoteType type) {
      this.type = type;
      return this;
    }

    public Builder level(EmoteLevel level) {
      this.level = level;
      return this;
    }

    public Builder myLevel(EmoteLevel myLevel) {
      this.myLevel = myLevel;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Null still marks the field as defined, so the request carries an explicit null;
     * streamerInput(Input.absent()) leaves the field out.
     */
    public Builder streamer(String streamer) {
      this.streamer = Input.fromNullable(streamer);
      return this;
    }

    public Builder streamerInput(Input<String> streamer) {
      this.streamer = Utils.<Input<String>>checkNotNull(streamer, "streamer == null");
      return this;
    }

    /**
     * A missing required field throws NullPointerException with a message naming it. The streamer
     * needs no check because it starts absent.
     */
    public SaveEmoteInput build() {
      Utils.checkNotNull(this.type, "type == null");
      Utils.checkNotNull(this.level, "level == null");
      Utils.checkNotNull(this.myLevel, "myLevel == null");
      Utils.checkNotNull(this.name, "name == null");
      return new SaveEmoteInput(this.type, this.level, this.myLevel, this.name, this.streamer);
    }
  }
}
