/*
 * Immutable Apollo input object with five required reference fields and one int. Callers fill a
 * Builder, whose build() rejects any null reference field before calling the package-private
 * constructor. marshaller() then writes every field to an InputFieldWriter in declaration order,
 * with the enum sent as its raw string. Because build() rules out nulls, hashCode() and equals()
 * dereference fields directly. hashCode() caches its result, since no field can change after
 * construction.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class AddFreeSubInput implements InputType {
  private final String username;

  private final SubPlatform platform;

  private final String streamer;

  private final String startTime;

  private final String endTime;

  private final int subFlag;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true. Marked transient to keep it out
   * of any serialized form.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written, so a reader that sees true also sees the hash. Two racing
   * threads just compute the same value twice.
   */
  private transient volatile boolean $hashCodeMemoized;

  AddFreeSubInput(String username, SubPlatform platform, String streamer, String startTime,
      String endTime, int subFlag) {
    this.username = username;
    this.platform = platform;
    this.streamer = streamer;
    this.startTime = startTime;
    this.endTime = endTime;
    this.subFlag = subFlag;
  }

  public String username() {
    return this.username;
  }

  public SubPlatform platform() {
    return this.platform;
  }

  public String streamer() {
    return this.streamer;
  }

  public String startTime() {
    return this.startTime;
  }

  public String endTime() {
    return this.endTime;
  }

  public int subFlag() {
    return this.subFlag;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new callback on each call, and the callback reads the fields when marshal runs. No
   * field is skipped, since none is wrapped in Input.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("username", AddFreeSubInput.this.username);
        // Sends the enum's raw string rather than its constant name.
        writer.writeString("platform", AddFreeSubInput.this.platform.rawValue());
        writer.writeString("streamer", AddFreeSubInput.this.streamer);
        writer.writeString("startTime", AddFreeSubInput.this.startTime);
        writer.writeString("endTime", AddFreeSubInput.this.endTime);
        writer.writeInt("subFlag", AddFreeSubInput.this.subFlag);
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // letting int overflow wrap. The first step gives 1000003 ^ username.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= this.username.hashCode();
      h *= 1000003;
      h ^= this.platform.hashCode();
      h *= 1000003;
      h ^= this.streamer.hashCode();
      h *= 1000003;
      h ^= this.startTime.hashCode();
      h *= 1000003;
      h ^= this.endTime.hashCode();
      h *= 1000003;
      // subFlag is a primitive, so its value is mixed in directly rather than through hashCode().
      h ^= this.subFlag;
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof AddFreeSubInput) {
      AddFreeSubInput that = (AddFreeSubInput)o;
      // Compares the same six fields that hashCode() uses, so equal objects get equal hashes.
      // platform is an enum, so its equals is identity.
      return (this.username.equals(that.username) && this.platform.equals(that.platform) && this.streamer.equals(that.streamer) && this.startTime.equals(that.startTime) && this.endTime.equals(that.endTime) && this.subFlag == that.subFlag);
    }
    return false;
  }

  public static final class Builder {
    private String username;

    private SubPlatform platform;

    private String streamer;

    private String startTime;

    private String endTime;

    /**
     * Primitive with no check: if never set it stays 0, and build() still succeeds.
     */
    private int subFlag;

    Builder() {
    }

    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public Builder platform(SubPlatform platform) {
      this.platform = platform;
      return this;
    }

    public Builder streamer(String streamer) {
      this.streamer = streamer;
      return this;
    }

    public Builder startTime(String startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder subFlag(int subFlag) {
      this.subFlag = subFlag;
      return this;
    }

    /**
     * Throws a NullPointerException carrying the message of the first null among the five
     * reference fields. The time strings are passed on without any format check.
     */
    public AddFreeSubInput build() {
      Utils.checkNotNull(this.username, "username == null");
      Utils.checkNotNull(this.platform, "platform == null");
      Utils.checkNotNull(this.streamer, "streamer == null");
      Utils.checkNotNull(this.startTime, "startTime == null");
      Utils.checkNotNull(this.endTime, "endTime == null");
      return new AddFreeSubInput(this.username, this.platform, this.streamer, this.startTime, this.endTime, this.subFlag);
    }
  }
}
