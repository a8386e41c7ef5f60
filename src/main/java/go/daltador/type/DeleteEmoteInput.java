/*
 * Describes an emote to delete as a GraphQL input object. type, level and name are required, and
 * streamer is optional. The Builder keeps the required fields as plain references and streamer as
 * an Input that starts absent. build throws if a required field is null and then passes all four
 * fields to the package-private constructor. The marshaller writes the enums by their rawValue
 * strings and includes streamer only when it is defined; equals and hashCode cover all four
 * fields.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteEmoteInput implements InputType {
  private final EmoteType type;

  private final EmoteLevel level;

  private final String name;

  private final Input<String> streamer;

  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  DeleteEmoteInput(EmoteType type, EmoteLevel level, String name,
      Input<String> streamer) {
    this.type = type;
    this.level = level;
    this.name = name;
    this.streamer = streamer;
  }

  public EmoteType type() {
    return this.type;
  }

  public EmoteLevel level() {
    return this.level;
  }

  public String name() {
    return this.name;
  }

  /**
   * Returns null both when streamer was never set and when it was set to null.
   */
  public String streamer() {
    return this.streamer.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The required fields are dereferenced without null checks because build guarantees them;
        // the enums are sent as their rawValue strings, not their Java names.
        writer.writeString("type", type.rawValue());
        writer.writeString("level", level.rawValue());
        writer.writeString("name", name);
        // streamer is left out entirely unless it was set, and is written as an explicit null
        // after streamer(null).
        if (streamer.defined) {
          writer.writeString("streamer", streamer.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= level.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= streamer.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteEmoteInput) {
      DeleteEmoteInput that = (DeleteEmoteInput) o;
      return this.type.equals(that.type)
       && this.level.equals(that.level)
       && this.name.equals(that.name)
       && this.streamer.equals(that.streamer);
    }
    return false;
  }

  public static final class Builder {
    private EmoteType type;

    private EmoteLevel level;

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

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder streamer(String streamer) {
      this.streamer = Input.fromNullable(streamer);
      return this;
    }

    /**
     * Accepts Input.absent() to clear a streamer set earlier; a null wrapper throws.
     */
    public Builder streamerInput(Input<String> streamer) {
      this.streamer = Utils.checkNotNull(streamer, "streamer == null");
      return this;
    }

    public DeleteEmoteInput build() {
      // Checks run in field order, so when several fields are missing the exception reports type
      // first.
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(level, "level == null");
      Utils.checkNotNull(name, "name == null");
      return new DeleteEmoteInput(type, level, name, streamer);
    }
  }
}
