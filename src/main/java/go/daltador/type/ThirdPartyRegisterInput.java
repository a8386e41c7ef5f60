/*
 * Holds the arguments for a third-party registration request as an immutable GraphQL input object,
 * built through the nested Builder and serialized by marshaller(). Six plain fields are required
 * and are checked for null in build(). Five optional fields are Apollo Input wrappers that start
 * absent and become defined once a setter is called. The marshaller writes the required fields
 * every time and an optional one only when it is defined, so an untouched optional field is
 * omitted while one set to null is sent as null. hashCode is computed once and memoized.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ThirdPartyRegisterInput implements InputType {
  private final String recaptchaToken;

  private final String username;

  private final String displayname;

  private final String avatar;

  private final String accessToken;

  private final DeviceType deviceType;

  /**
   * Optional fields keep the Input wrapper rather than the bare value, because its defined flag
   * decides whether the marshaller writes the key at all.
   */
  private final Input<String> referrer;

  private final Input<ReferralSource> referralSource;

  private final Input<String> deviceID;

  private final Input<String> language;

  private final Input<GeetestValidateResponse> geetestResp;

  /**
   * Set only after $hashCode has been stored, and both are volatile, so a thread that sees true
   * here also sees the finished hash. Two threads may both compute it first, which is harmless
   * because every field is final.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  ThirdPartyRegisterInput(String recaptchaToken, String username, String displayname,
      String avatar, String accessToken, DeviceType deviceType, Input<String> referrer,
      Input<ReferralSource> referralSource, Input<String> deviceID, Input<String> language,
      Input<GeetestValidateResponse> geetestResp) {
    this.recaptchaToken = recaptchaToken;
    this.username = username;
    this.displayname = displayname;
    this.avatar = avatar;
    this.accessToken = accessToken;
    this.deviceType = deviceType;
    this.referrer = referrer;
    this.referralSource = referralSource;
    this.deviceID = deviceID;
    this.language = language;
    this.geetestResp = geetestResp;
  }

  public String recaptchaToken() {
    return this.recaptchaToken;
  }

  public String username() {
    return this.username;
  }

  public String displayname() {
    return this.displayname;
  }

  public String avatar() {
    return this.avatar;
  }

  public String accessToken() {
    return this.accessToken;
  }

  public DeviceType deviceType() {
    return this.deviceType;
  }

  /**
   * Returns the wrapped value, so this is null both when the field was never set and when it was
   * set to null; the two cases differ only in what the marshaller sends.
   */
  public String referrer() {
    return this.referrer.value;
  }

  public ReferralSource referralSource() {
    return this.referralSource.value;
  }

  public String deviceID() {
    return this.deviceID.value;
  }

  public String language() {
    return this.language.value;
  }

  public GeetestValidateResponse geetestResp() {
    return this.geetestResp.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("recaptchaToken", recaptchaToken);
        writer.writeString("username", username);
        writer.writeString("displayname", displayname);
        writer.writeString("avatar", avatar);
        writer.writeString("accessToken", accessToken);
        // deviceType is non-null after build(), so rawValue() can be called directly; the enum's
        // raw string, not its Java name, is what gets written.
        writer.writeString("deviceType", deviceType.rawValue());
        // Optional keys are written only when defined: Input.absent() from the Builder leaves them
        // out, while fromNullable(null) sends an explicit null.
        if (referrer.defined) {
          writer.writeString("referrer", referrer.value);
        }
        if (referralSource.defined) {
          // An explicit null source is passed through as null instead of calling rawValue() on it.
          writer.writeString("referralSource", referralSource.value != null ? referralSource.value.rawValue() : null);
        }
        if (deviceID.defined) {
          writer.writeString("deviceID", deviceID.value);
        }
        if (language.defined) {
          writer.writeString("language", language.value);
        }
        if (geetestResp.defined) {
          // The nested input is written as an object through its own marshaller, or as null when
          // the wrapper is defined but empty.
          writer.writeObject("geetestResp", geetestResp.value != null ? geetestResp.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, letting int overflow
    // wrap; with a single field it would be (1 * 1000003) ^ field.hashCode(). Field order matters,
    // so swapping two fields of the same type changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= recaptchaToken.hashCode();
      h *= 1000003;
      h ^= username.hashCode();
      h *= 1000003;
      h ^= displayname.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= accessToken.hashCode();
      h *= 1000003;
      h ^= deviceType.hashCode();
      h *= 1000003;
      h ^= referrer.hashCode();
      h *= 1000003;
      h ^= referralSource.hashCode();
      h *= 1000003;
      h ^= deviceID.hashCode();
      h *= 1000003;
      h ^= language.hashCode();
      h *= 1000003;
      h ^= geetestResp.hashCode();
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
    if (o instanceof ThirdPartyRegisterInput) {
      ThirdPartyRegisterInput that = (ThirdPartyRegisterInput) o;
      // Required fields are compared with direct equals, relying on build() having rejected nulls;
      // optional fields compare their Input wrappers through Input's own equals.
      return this.recaptchaToken.equals(that.recaptchaToken)
               && this.username.equals(that.username)
               && this.displayname.equals(that.displayname)
               && this.avatar.equals(that.avatar)
               && this.accessToken.equals(that.accessToken)
               && this.deviceType.equals(that.deviceType)
               && this.referrer.equals(that.referrer)
               && this.referralSource.equals(that.referralSource)
               && this.deviceID.equals(that.deviceID)
               && this.language.equals(that.language)
               && this.geetestResp.equals(that.geetestResp);
    }
    return false;
  }

  /**
   * Collects values in any order across any number of calls, and a later call to the same setter
   * overwrites an earlier one. Nothing is checked until build().
   */
  public static final class Builder {
    private String recaptchaToken;

    private String username;

    private String displayname;

    private String avatar;

    private String accessToken;

    private DeviceType deviceType;

    /**
     * Optional fields start absent, so any field that is never set is omitted from the marshalled
     * input.
     */
    private Input<String> referrer = Input.absent();

    private Input<ReferralSource> referralSource = Input.absent();

    private Input<String> deviceID = Input.absent();

    private Input<String> language = Input.absent();

    private Input<GeetestValidateResponse> geetestResp = Input.absent();

    Builder() {
    }

    public Builder recaptchaToken(String recaptchaToken) {
      this.recaptchaToken = recaptchaToken;
      return this;
    }

    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public Builder displayname(String displayname) {
      this.displayname = displayname;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder accessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    public Builder deviceType(DeviceType deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    public Builder referrer(String referrer) {
      // fromNullable marks the field defined even for a null argument, so referrer(null) sends an
      // explicit null instead of omitting the key.
      this.referrer = Input.fromNullable(referrer);
      return this;
    }

    public Builder referralSource(ReferralSource referralSource) {
      this.referralSource = Input.fromNullable(referralSource);
      return this;
    }

    public Builder deviceID(String deviceID) {
      this.deviceID = Input.fromNullable(deviceID);
      return this;
    }

    public Builder language(String language) {
      this.language = Input.fromNullable(language);
      return this;
    }

    public Builder geetestResp(GeetestValidateResponse geetestResp) {
      this.geetestResp = Input.fromNullable(geetestResp);
      return this;
    }

    public Builder referrerInput(Input<String> referrer) {
      // Takes a ready-made wrapper, for example Input.absent() to undo an earlier referrer call. A
      // null wrapper is rejected here rather than failing later in the marshaller.
      this.referrer = Utils.checkNotNull(referrer, "referrer == null");
      return this;
    }

    public Builder referralSourceInput(Input<ReferralSource> referralSource) {
      this.referralSource = Utils.checkNotNull(referralSource, "referralSource == null");
      return this;
    }

    public Builder deviceIDInput(Input<String> deviceID) {
      this.deviceID = Utils.checkNotNull(deviceID, "deviceID == null");
      return this;
    }

    public Builder languageInput(Input<String> language) {
      this.language = Utils.checkNotNull(language, "language == null");
      return this;
    }

    public Builder geetestRespInput(Input<GeetestValidateResponse> geetestResp) {
      this.geetestResp = Utils.checkNotNull(geetestResp, "geetestResp == null");
      return this;
    }

    public ThirdPartyRegisterInput build() {
      // Required fields are checked in this order, and the first null one stops the build with its
      // message. Optional wrappers cannot be null here, because their setters either wrap the
      // value or reject a null wrapper.
      Utils.checkNotNull(recaptchaToken, "recaptchaToken == null");
      Utils.checkNotNull(username, "username == null");
      Utils.checkNotNull(displayname, "displayname == null");
      Utils.checkNotNull(avatar, "avatar == null");
      Utils.checkNotNull(accessToken, "accessToken == null");
      Utils.checkNotNull(deviceType, "deviceType == null");
      return new ThirdPartyRegisterInput(recaptchaToken, username, displayname, avatar, accessToken, deviceType, referrer, referralSource, deviceID, language, geetestResp);
    }
  }
}
