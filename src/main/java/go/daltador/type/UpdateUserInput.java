/*
 * Carries the optional profile fields for a user update as an immutable input object. Each of the
 * four fields is an Apollo Input wrapper that starts absent in the Builder. build() performs no
 * checks, so an empty builder is valid and its marshaller writes no keys at all. Setting a field,
 * even to null, marks it defined, and only defined fields are written. hashCode is memoized after
 * its first computation.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input for the Update User mutation, all values are optional. Only supplied information will be changed.
 */
public final class UpdateUserInput implements InputType {
  private final Input<String> avatar;

  private final Input<String> displayname;

  private final Input<String> language;

  private final Input<String> about;

  /**
   * Written after $hashCode, and both are volatile, so a reader that sees true also sees the
   * stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  UpdateUserInput(Input<String> avatar, Input<String> displayname, Input<String> language,
      Input<String> about) {
    this.avatar = avatar;
    this.displayname = displayname;
    this.language = language;
    this.about = about;
  }

  /**
   * Yields null whether avatar was left unset or was explicitly set to null.
   */
  public String avatar() {
    return this.avatar.value;
  }

  public String displayname() {
    return this.displayname.value;
  }

  public String language() {
    return this.language.value;
  }

  public String about() {
    return this.about.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Skipping undefined fields keeps them out of the input, whereas a field set to null is
        // written as null.
        if (avatar.defined) {
          writer.writeString("avatar", avatar.value);
        }
        if (displayname.defined) {
          writer.writeString("displayname", displayname.value);
        }
        if (language.defined) {
          writer.writeString("language", language.value);
        }
        if (about.defined) {
          writer.writeString("about", about.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Mixes the four wrappers in a fixed order, multiplying by 1000003 before each XOR and
      // letting int overflow wrap.
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= displayname.hashCode();
      h *= 1000003;
      h ^= language.hashCode();
      h *= 1000003;
      h ^= about.hashCode();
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
    if (o instanceof UpdateUserInput) {
      UpdateUserInput that = (UpdateUserInput) o;
      return this.avatar.equals(that.avatar)
               && this.displayname.equals(that.displayname)
               && this.language.equals(that.language)
               && this.about.equals(that.about);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> avatar = Input.absent();

    private Input<String> displayname = Input.absent();

    private Input<String> language = Input.absent();

    private Input<String> about = Input.absent();

    Builder() {
    }

    public Builder avatar(String avatar) {
      // fromNullable marks the field defined even for null, so avatar(null) sends an explicit null
      // rather than leaving the key out.
      this.avatar = Input.fromNullable(avatar);
      return this;
    }

    public Builder displayname(String displayname) {
      this.displayname = Input.fromNullable(displayname);
      return this;
    }

    public Builder language(String language) {
      this.language = Input.fromNullable(language);
      return this;
    }

    public Builder about(String about) {
      this.about = Input.fromNullable(about);
      return this;
    }

    public Builder avatarInput(Input<String> avatar) {
      // Accepts a prepared wrapper, such as Input.absent() to withdraw an earlier value. A null
      // wrapper is rejected immediately.
      this.avatar = Utils.checkNotNull(avatar, "avatar == null");
      return this;
    }

    public Builder displaynameInput(Input<String> displayname) {
      this.displayname = Utils.checkNotNull(displayname, "displayname == null");
      return this;
    }

    public Builder languageInput(Input<String> language) {
      this.language = Utils.checkNotNull(language, "language == null");
      return this;
    }

    public Builder aboutInput(Input<String> about) {
      this.about = Utils.checkNotNull(about, "about == null");
      return this;
    }

    public UpdateUserInput build() {
      return new UpdateUserInput(avatar, displayname, language, about);
    }
  }
}
