/*
 * Describes a stream template as an immutable GraphQL input object. Callers fill a Builder,
 * build() insists only on a title, and marshaller() writes every field. The primitive flags and
 * IDs are always sent, false or 0 when the builder never set them. The four Input-wrapped fields
 * (thumbnailUrl, tags, offlineImage, saveReplay) are sent only when defined, and a defined null is
 * passed on as null. hashCode() and equals() cover all ten fields, and the hash is computed once
 * and cached.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class SetStreamTemplateInput implements InputType {
  private final String title;

  private final boolean ageRestriction;

  private final boolean earnRestriction;

  /**
   * Optional thumbnail; when defined it is written through the custom-scalar path tagged
   * CustomType.URL rather than as a plain string.
   */
  private final Input<String> thumbnailUrl;

  private final boolean disableAlert;

  /**
   * Primitive int, so there is no unset state: a template built without categoryID(...) sends 0.
   */
  private final int categoryID;

  private final int languageID;

  private final Input<List<String>> tags;

  private final Input<String> offlineImage;

  /**
   * Boxed Boolean inside Input, giving four outcomes: omitted, null, true or false.
   */
  private final Input<Boolean> saveReplay;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SetStreamTemplateInput(String title, boolean ageRestriction, boolean earnRestriction,
      Input<String> thumbnailUrl, boolean disableAlert, int categoryID, int languageID,
      Input<List<String>> tags, Input<String> offlineImage,
      Input<Boolean> saveReplay) {
    this.title = title;
    this.ageRestriction = ageRestriction;
    this.earnRestriction = earnRestriction;
    this.thumbnailUrl = thumbnailUrl;
    this.disableAlert = disableAlert;
    this.categoryID = categoryID;
    this.languageID = languageID;
    this.tags = tags;
    this.offlineImage = offlineImage;
    this.saveReplay = saveReplay;
  }

  public String title() {
    return this.title;
  }

  public boolean ageRestriction() {
    return this.ageRestriction;
  }

  public boolean earnRestriction() {
    return this.earnRestriction;
  }

  public String thumbnailUrl() {
    return this.thumbnailUrl.value;
  }

  public boolean disableAlert() {
    return this.disableAlert;
  }

  public int categoryID() {
    return this.categoryID;
  }

  public int languageID() {
    return this.languageID;
  }

  public List<String> tags() {
    return this.tags.value;
  }

  public String offlineImage() {
    return this.offlineImage.value;
  }

  /**
   * May return null, either because saveReplay was never set or because it was set to null.
   */
  public Boolean saveReplay() {
    return this.saveReplay.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("title", SetStreamTemplateInput.this.title);
        writer.writeBoolean("ageRestriction", Boolean.valueOf(SetStreamTemplateInput.this.ageRestriction));
        writer.writeBoolean("earnRestriction", Boolean.valueOf(SetStreamTemplateInput.this.earnRestriction));
        // Skipped when absent; when defined, the value is handed to writeCustom under
        // CustomType.URL, including a null value.
        if (SetStreamTemplateInput.this.thumbnailUrl.defined) {
          writer.writeCustom("thumbnailUrl", CustomType.URL, (SetStreamTemplateInput.this.thumbnailUrl.value != null) ? SetStreamTemplateInput.this.thumbnailUrl.value : null);
        }
        writer.writeBoolean("disableAlert", Boolean.valueOf(SetStreamTemplateInput.this.disableAlert));
        // The ints are boxed only to fit the writer's Integer parameter; both IDs are always sent.
        writer.writeInt("categoryID", Integer.valueOf(SetStreamTemplateInput.this.categoryID));
        writer.writeInt("languageID", Integer.valueOf(SetStreamTemplateInput.this.languageID));
        if (SetStreamTemplateInput.this.tags.defined) {
          // A defined null list is passed as a null ListWriter; a non-null list has each string
          // written in order, so ["a", "b"] becomes two items.
          writer.writeList("tags", (SetStreamTemplateInput.this.tags.value != null) ? new InputFieldWriter.ListWriter() {
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : SetStreamTemplateInput.this.tags.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (SetStreamTemplateInput.this.offlineImage.defined) {
          writer.writeString("offlineImage", SetStreamTemplateInput.this.offlineImage.value);
        }
        // Writes the Boolean as it is, so a defined null reaches the writer as null, not as false.
        if (SetStreamTemplateInput.this.saveReplay.defined) {
          writer.writeBoolean("saveReplay", SetStreamTemplateInput.this.saveReplay.value);
        }
      }
    };
  }

  /**
   * Each step multiplies h by 1000003 and then XORs in the next field's hash; the two int IDs are
   * XORed in directly, so a categoryID of 5 is applied as h = (h * 1000003) ^ 5. Arithmetic wraps
   * on overflow, and the result is cached with its flag set after the value is stored.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.ageRestriction).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.earnRestriction).hashCode();
      h *= 1000003;
      h ^= this.thumbnailUrl.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.disableAlert).hashCode();
      h *= 1000003;
      h ^= this.categoryID;
      h *= 1000003;
      h ^= this.languageID;
      h *= 1000003;
      h ^= this.tags.hashCode();
      h *= 1000003;
      h ^= this.offlineImage.hashCode();
      h *= 1000003;
      h ^= this.saveReplay.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof SetStreamTemplateInput) {
      SetStreamTemplateInput that = (SetStreamTemplateInput) o;
      // Primitives are compared with ==, and the object fields with equals(), in the same order as
      // the hash.
      return (this.title.equals(that.title) && this.ageRestriction == that.ageRestriction
          && this.earnRestriction == that.earnRestriction && this.thumbnailUrl.equals(that.thumbnailUrl)
          && this.disableAlert == that.disableAlert && this.categoryID == that.categoryID
          && this.languageID == that.languageID && this.tags.equals(that.tags)
          && this.offlineImage.equals(that.offlineImage) && this.saveReplay.equals(that.saveReplay));
    }
    return false;
  }

  public static final class Builder {
    private String title;

    private boolean ageRestriction;

    private boolean earnRestriction;

    /**
     * All four optional fields start absent, so a bare title-only template omits them from the
     * request.
     */
    private Input<String> thumbnailUrl = Input.absent();

    private boolean disableAlert;

    /**
     * Left at 0 unless categoryID(...) is called; the same holds for languageID.
     */
    private int categoryID;

    private int languageID;

    private Input<List<String>> tags = Input.absent();

    private Input<String> offlineImage = Input.absent();

    private Input<Boolean> saveReplay = Input.absent();

    Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder ageRestriction(boolean ageRestriction) {
      this.ageRestriction = ageRestriction;
      return this;
    }

    public Builder earnRestriction(boolean earnRestriction) {
      this.earnRestriction = earnRestriction;
      return this;
    }

    public Builder thumbnailUrl(String thumbnailUrl) {
      this.thumbnailUrl = Input.fromNullable(thumbnailUrl);
      return this;
    }

    public Builder disableAlert(boolean disableAlert) {
      this.disableAlert = disableAlert;
      return this;
    }

    public Builder categoryID(int categoryID) {
      this.categoryID = categoryID;
      return this;
    }

    public Builder languageID(int languageID) {
      this.languageID = languageID;
      return this;
    }

    public Builder tags(List<String> tags) {
      this.tags = Input.fromNullable(tags);
      return this;
    }

    public Builder offlineImage(String offlineImage) {
      this.offlineImage = Input.fromNullable(offlineImage);
      return this;
    }

    /**
     * Takes a boxed Boolean so a caller can send an explicit null; fromNullable marks the field as
     * defined even then.
     */
    public Builder saveReplay(Boolean saveReplay) {
      this.saveReplay = Input.fromNullable(saveReplay);
      return this;
    }

    /**
     * These Input setters accept Input.absent() to omit a field again, and throw
     * NullPointerException for a null wrapper.
     */
    public Builder thumbnailUrlInput(Input<String> thumbnailUrl) {
      this.thumbnailUrl = Utils.<Input<String>>checkNotNull(thumbnailUrl, "thumbnailUrl == null");
      return this;
    }

    public Builder tagsInput(Input<List<String>> tags) {
      this.tags = Utils.<Input<List<String>>>checkNotNull(tags, "tags == null");
      return this;
    }

    public Builder offlineImageInput(Input<String> offlineImage) {
      this.offlineImage = Utils.<Input<String>>checkNotNull(offlineImage, "offlineImage == null");
      return this;
    }

    public Builder saveReplayInput(Input<Boolean> saveReplay) {
      this.saveReplay = Utils.<Input<Boolean>>checkNotNull(saveReplay, "saveReplay == null");
      return this;
    }

    /**
     * Only title is checked: builder().title("x").build() yields false for all three flags, 0 for
     * both IDs and absent optional fields.
     */
    public SetStreamTemplateInput build() {
      Utils.checkNotNull(this.title, "title == null");
      return new SetStreamTemplateInput(this.title, this.ageRestriction, this.earnRestriction, this.thumbnailUrl, this.disableAlert, this.categoryID, this.languageID, this.tags, this.offlineImage, this.saveReplay);
    }
  }
}
