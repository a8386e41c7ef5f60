/*
 * Builds one GraphQL read operation that, given a username, asks for that user's avatar, product
 * ID list, optional settings block and optional subscription block, plus one flag from the
 * top-level me field. A query object is made through the constructor or the Builder; both reject a
 * null username and keep it in a Variables object. The request body is composed from the minified
 * query text and those variables. A reply goes through the parse overloads to the Apollo parser,
 * which builds Data with Data.Mapper, and that mapper hands each nested object to the User,
 * SubSetting, MySubscription and Me mappers. Each result class is immutable, can write itself back
 * out through its marshaller, and caches its string form and hash.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;
import go.daltador.type.SubType;
import go.daltador.type.SubscriptionStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SubDetailQuery implements Query<SubDetailQuery.Data, SubDetailQuery.Data, SubDetailQuery.Variables> {
  /**
   * Returned by operationId(); the request composer can send this identifier for the operation
   * when the three-argument composeRequestBody is asked for automatic persisted queries.
   */
  public static final String OPERATION_ID = "7cb7f529a437bd3ecede47e69573e94862e67d5837423faaa0e2cf8640db31f9";

  /**
   * Minified once at class load, so every call to queryDocument() returns the same text. The
   * fields selected here must match the ResponseField arrays below, because the mappers read only
   * the names listed in those arrays.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SubDetail($username: String!) {\n"
        + "  user(username: $username) {\n"
        + "    __typename\n"
        + "    avatar\n"
        + "    androidRecurringSubProductIDs\n"
        + "    subSetting {\n"
        + "      __typename\n"
        + "      badgeText\n"
        + "      badgeColor\n"
        + "      textColor\n"
        + "      benefits\n"
        + "      backgroundImage\n"
        + "    }\n"
        + "    mySubscription {\n"
        + "      __typename\n"
        + "      lemonSub\n"
        + "      topic\n"
        + "      status\n"
        + "      subStreak\n"
        + "      subType\n"
        + "      nextBillingAt\n"
        + "    }\n"
        + "  }\n"
        + "  me {\n"
        + "    __typename\n"
        + "    hadLemonBack\n"
        + "  }\n"
        + "}"
  );

  /**
   * The value "SubDetail" is the same as the operation name written in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubDetail";
    }
  };

  /**
   * Set once in the constructor and never replaced; it holds the query's only variable.
   */
  private final SubDetailQuery.Variables variables;

  /**
   * A null username throws NullPointerException before Variables is built, so every instance
   * carries a non-null variable.
   */
  public SubDetailQuery(String username) {
    Utils.checkNotNull(username, "username == null");
    variables = new SubDetailQuery.Variables(username);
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
  public SubDetailQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call makes a new Data.Mapper, which makes its own child mappers, so no mapper is shared
   * between two parse calls.
   */
  @Override
  public ResponseFieldMapper<SubDetailQuery.Data> responseFieldMapper() {
    return new SubDetailQuery.Data.Mapper();
  }

  /**
   * The Builder constructor is package-private, so code outside this package has to start here to
   * use the builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads end here; the Apollo parser reads the JSON reply and builds
   * Data through responseFieldMapper().
   */
  @Override
  public Response<SubDetailQuery.Data> parse(BufferedSource source,
                                             ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SubDetailQuery.Data> parse(ByteString byteString,
                                             ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they can be read by the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SubDetailQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters; callers that need their own adapters for the
    // custom scalars pass them through the two-argument form.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SubDetailQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags mean no automatic persisted query and the full query text included; the
    // no-argument overload below sends the same flags with the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * This is the only overload that lets the caller pick both flags, for example true and false to
   * send the operation identifier instead of the query text.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                       ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public SubDetailQuery.Data wrapData(SubDetailQuery.Data data) {
    return data;
  }

  /**
   * Mutable holder; username may be set any number of times and the last value wins. Nothing is
   * checked until build().
   */
  public static final class Builder {
    private String username;

    Builder() {
    }

    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public SubDetailQuery build() {
      // Raises the null error at build time with the same message the constructor would give.
      Utils.checkNotNull(username, "username == null");
      return new SubDetailQuery(username);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient so Java serialization skips it; the username field below still holds the
     * value. LinkedHashMap keeps insertion order, and username is its only entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String username;

    Variables(String username) {
      this.username = username;
      // No null check here; both paths that create Variables check username first.
      this.valueMap.put("username", username);
    }

    public String username() {
      return username;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the backing map: callers cannot add or remove entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written under the key "username", the same name the query declares as $username.
          writer.writeString("username", username);
        }
      };
    }
  }

  public static class User {
    /**
     * Positions are fixed: the marshaller and Mapper reach entries 0 to 4 by index, so adding or
     * reordering a field means updating both. The fourth argument marks optionality; only
     * subSetting and mySubscription are optional, matching the constructor checks.
     */
    static final ResponseField[] $responseFields =  {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, false, CustomType.URL, Collections.emptyList()),
      ResponseField.forList("androidRecurringSubProductIDs", "androidRecurringSubProductIDs", null, false, Collections.emptyList()),
      ResponseField.forObject("subSetting", "subSetting", null, true, Collections.emptyList()),
      ResponseField.forObject("mySubscription", "mySubscription", null, true, Collections.emptyList())
    };

    final String __typename;

    final String avatar;

    final List<String> androidRecurringSubProductIDs;

    final SubSetting subSetting;

    final MySubscription mySubscription;

    /**
     * Lazily built caches; transient keeps them out of serialization, and volatile makes a value
     * written by one thread visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * hashCode() writes $hashCode before setting this flag, and both are volatile, so a thread
     * that sees the flag true also sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public User(String __typename, String avatar,
                List<String> androidRecurringSubProductIDs,
                SubSetting subSetting, MySubscription mySubscription) {
      // The three required fields throw NullPointerException when null; the two nested objects are
      // stored even when null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatar = Utils.checkNotNull(avatar, "avatar == null");
      // The list is stored as given, not copied, so a caller that changes it later leaves the
      // cached string and hash out of date.
      this.androidRecurringSubProductIDs = Utils.checkNotNull(androidRecurringSubProductIDs, "androidRecurringSubProductIDs == null");
      this.subSetting = subSetting;
      this.mySubscription = mySubscription;
    }

    public String __typename() {
      return this.__typename;
    }

    public String avatar() {
      return this.avatar;
    }

    public List<String> androidRecurringSubProductIDs() {
      return this.androidRecurringSubProductIDs;
    }

    public SubSetting subSetting() {
      return this.subSetting;
    }

    public MySubscription mySubscription() {
      return this.mySubscription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in array order; nested objects go through their own marshallers,
          // and a null marshaller stands for an absent object.
          writer.writeString($responseFields[0], __typename);
          // The cast holds because entry 1 was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], avatar);
          writer.writeList($responseFields[2], androidRecurringSubProductIDs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>)items) {
                listItemWriter.writeString($item);
              }

            }
          });
          writer.writeObject($responseFields[3], subSetting != null ? subSetting.marshaller() : null);
          writer.writeObject($responseFields[4], mySubscription != null ? mySubscription.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built only on first use; every field is final, so the cached text stays correct. Two
      // threads racing here may each build it, but they produce equal strings.
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "avatar=" + avatar + ", "
          + "androidRecurringSubProductIDs=" + androidRecurringSubProductIDs + ", "
          + "subSetting=" + subSetting + ", "
          + "mySubscription=" + mySubscription
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // Required fields are compared directly, since the constructor keeps them non-null;
        // optional ones are compared null-safely, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.avatar.equals(that.avatar)
         && this.androidRecurringSubProductIDs.equals(that.androidRecurringSubProductIDs)
         && (this.subSetting == null ? that.subSetting == null : this.subSetting.equals(that.subSetting))
         && (this.mySubscription == null ? that.mySubscription == null : this.mySubscription.equals(that.mySubscription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field's hash, in the same field order
      // as equals(); an absent nested object adds 0. Int overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= avatar.hashCode();
        h *= 1000003;
        h ^= androidRecurringSubProductIDs.hashCode();
        h *= 1000003;
        h ^= (subSetting == null) ? 0 : subSetting.hashCode();
        h *= 1000003;
        h ^= (mySubscription == null) ? 0 : mySubscription.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      /**
       * Created once per User.Mapper and reused for every User it maps.
       */
      final SubSetting.Mapper subSettingFieldMapper = new SubSetting.Mapper();

      final MySubscription.Mapper mySubscriptionFieldMapper = new MySubscription.Mapper();

      @Override
      public User map(ResponseReader reader) {
        // If __typename, avatar or the list comes back null, the User constructor below throws
        // NullPointerException.
        final String __typename = reader.readString($responseFields[0]);
        // Goes through the scalar adapter for CustomType.URL; the result is assigned to a String,
        // so that adapter has to yield a String.
        final String avatar = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final List<String> androidRecurringSubProductIDs = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // The ObjectReader is handed a reader scoped to the nested object; its result becomes the
        // subSetting argument, which the constructor accepts as null.
        final SubSetting subSetting = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SubSetting>() {
          @Override
          public SubSetting read(ResponseReader reader) {
            return subSettingFieldMapper.map(reader);
          }
        });
        final MySubscription mySubscription = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<MySubscription>() {
          @Override
          public MySubscription read(ResponseReader reader) {
            return mySubscriptionFieldMapper.map(reader);
          }
        });
        return new User(__typename, avatar, androidRecurringSubProductIDs, subSetting, mySubscription);
      }
    }
  }

  public static class SubSetting {
    /**
     * Only benefits is optional here; the other five must be present and are checked in the
     * constructor.
     */
    static final ResponseField[] $responseFields =  {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("badgeText", "badgeText", null, false, Collections.emptyList()),
      ResponseField.forCustomType("badgeColor", "badgeColor", null, false, CustomType.COLOR, Collections.emptyList()),
      ResponseField.forCustomType("textColor", "textColor", null, false, CustomType.COLOR, Collections.emptyList()),
      ResponseField.forList("benefits", "benefits", null, true, Collections.emptyList()),
      ResponseField.forString("backgroundImage", "backgroundImage", null, false, Collections.emptyList())
    };

    final String __typename;

    final String badgeText;

    final String badgeColor;

    final String textColor;

    /**
     * May be null, unlike the other fields; equals() and hashCode() guard it separately.
     */
    final List<String> benefits;

    final String backgroundImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SubSetting(String __typename, String badgeText, String badgeColor,
                      String textColor, List<String> benefits,
                      String backgroundImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.badgeText = Utils.checkNotNull(badgeText, "badgeText == null");
      this.badgeColor = Utils.checkNotNull(badgeColor, "badgeColor == null");
      this.textColor = Utils.checkNotNull(textColor, "textColor == null");
      // Stored as given without copying, so the caller must not change the list afterwards.
      this.benefits = benefits;
      this.backgroundImage = Utils.checkNotNull(backgroundImage, "backgroundImage == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String badgeText() {
      return this.badgeText;
    }

    public String badgeColor() {
      return this.badgeColor;
    }

    public String textColor() {
      return this.textColor;
    }

    public List<String> benefits() {
      return this.benefits;
    }

    public String backgroundImage() {
      return this.backgroundImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], badgeText);
          // Both colours are written back through the COLOR custom type, mirroring how the Mapper
          // reads them.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], badgeColor);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], textColor);
          writer.writeList($responseFields[4], benefits, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>)items) {
                listItemWriter.writeString($item);
              }

            }
          });
          writer.writeString($responseFields[5], backgroundImage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubSetting{"
          + "__typename=" + __typename + ", "
          + "badgeText=" + badgeText + ", "
          + "badgeColor=" + badgeColor + ", "
          + "textColor=" + textColor + ", "
          + "benefits=" + benefits + ", "
          + "backgroundImage=" + backgroundImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubSetting) {
        SubSetting that = (SubSetting) o;
        // benefits is the only field compared null-safely; the rest are known non-null from the
        // constructor.
        return this.__typename.equals(that.__typename)
         && this.badgeText.equals(that.badgeText)
         && this.badgeColor.equals(that.badgeColor)
         && this.textColor.equals(that.textColor)
         && (this.benefits == null ? that.benefits == null : this.benefits.equals(that.benefits))
         && this.backgroundImage.equals(that.backgroundImage);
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
        h ^= badgeText.hashCode();
        h *= 1000003;
        h ^= badgeColor.hashCode();
        h *= 1000003;
        h ^= textColor.hashCode();
        h *= 1000003;
        // A null list adds 0, while an empty list adds its list hash of 1, so null and empty
        // benefits give different hashes, as they are also unequal.
        h ^= (benefits == null) ? 0 : benefits.hashCode();
        h *= 1000003;
        h ^= backgroundImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubSetting> {
      @Override
      public SubSetting map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String badgeText = reader.readString($responseFields[1]);
        // Both colour values go through the adapter for CustomType.COLOR and are kept as Strings,
        // so that adapter has to yield a String.
        final String badgeColor = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String textColor = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        // Each element is read as a String; the list's optionality comes from entry 4 of the
        // array.
        final List<String> benefits = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String backgroundImage = reader.readString($responseFields[5]);
        return new SubSetting(__typename, badgeText, badgeColor, textColor, benefits, backgroundImage);
      }
    }
  }

  public static class MySubscription {
    /**
     * status and subType are carried as plain strings and turned into enums in the Mapper;
     * nextBillingAt is the only optional field.
     */
    static final ResponseField[] $responseFields =  {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("lemonSub", "lemonSub", null, false, Collections.emptyList()),
      ResponseField.forString("topic", "topic", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forInt("subStreak", "subStreak", null, false, Collections.emptyList()),
      ResponseField.forString("subType", "subType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("nextBillingAt", "nextBillingAt", null, true, CustomType.DATETIME, Collections.emptyList())
    };

    final String __typename;

    final boolean lemonSub;

    final String topic;

    final SubscriptionStatus status;

    final int subStreak;

    final SubType subType;

    /**
     * Boxed Long rather than long so an absent value can be held as null.
     */
    final Long nextBillingAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MySubscription(String __typename, boolean lemonSub, String topic,
                          SubscriptionStatus status, int subStreak,
                          SubType subType, Long nextBillingAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lemonSub = lemonSub;
      this.topic = Utils.checkNotNull(topic, "topic == null");
      // status and subType must be present; the Mapper passes null when the raw string is missing,
      // so that case ends here with NullPointerException.
      this.status = Utils.checkNotNull(status, "status == null");
      this.subStreak = subStreak;
      this.subType = Utils.checkNotNull(subType, "subType == null");
      this.nextBillingAt = nextBillingAt;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean lemonSub() {
      return this.lemonSub;
    }

    public String topic() {
      return this.topic;
    }

    public SubscriptionStatus status() {
      return this.status;
    }

    public int subStreak() {
      return this.subStreak;
    }

    public SubType subType() {
      return this.subType;
    }

    public Long nextBillingAt() {
      return this.nextBillingAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], lemonSub);
          writer.writeString($responseFields[2], topic);
          // Enums go back out as their raw strings, the reverse of the safeValueOf calls in the
          // Mapper; the constructor guarantees status and subType are non-null here.
          writer.writeString($responseFields[3], status.rawValue());
          writer.writeInt($responseFields[4], subStreak);
          writer.writeString($responseFields[5], subType.rawValue());
          // Written through the DATETIME custom type; null is allowed because entry 6 is optional.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], nextBillingAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MySubscription{"
          + "__typename=" + __typename + ", "
          + "lemonSub=" + lemonSub + ", "
          + "topic=" + topic + ", "
          + "status=" + status + ", "
          + "subStreak=" + subStreak + ", "
          + "subType=" + subType + ", "
          + "nextBillingAt=" + nextBillingAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MySubscription) {
        MySubscription that = (MySubscription) o;
        // Primitive fields use ==; the enums and strings are known non-null and use equals(); only
        // nextBillingAt needs a null guard.
        return this.__typename.equals(that.__typename)
         && this.lemonSub == that.lemonSub
         && this.topic.equals(that.topic)
         && this.status.equals(that.status)
         && this.subStreak == that.subStreak
         && this.subType.equals(that.subType)
         && (this.nextBillingAt == null ? that.nextBillingAt == null : this.nextBillingAt.equals(that.nextBillingAt));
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
        // Boolean hashes are the fixed values 1231 for true and 1237 for false.
        h ^= Boolean.valueOf(lemonSub).hashCode();
        h *= 1000003;
        h ^= topic.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        // The int value itself serves as its hash, so a streak of 5 XORs in 5.
        h ^= subStreak;
        h *= 1000003;
        h ^= subType.hashCode();
        h *= 1000003;
        h ^= (nextBillingAt == null) ? 0 : nextBillingAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MySubscription> {
      @Override
      public MySubscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value read is unboxed into a primitive, so a null here throws NullPointerException
        // at this line rather than in the constructor.
        final boolean lemonSub = reader.readBoolean($responseFields[1]);
        final String topic = reader.readString($responseFields[2]);
        final SubscriptionStatus status;
        String statusStr = reader.readString($responseFields[3]);
        // The raw string becomes an enum through safeValueOf only when present; a null stays null
        // and is rejected by the constructor.
        status = statusStr != null ? SubscriptionStatus.safeValueOf(statusStr) : null;
        final int subStreak = reader.readInt($responseFields[4]);
        final SubType subType;
        String subTypeStr = reader.readString($responseFields[5]);
        subType = subTypeStr != null ? SubType.safeValueOf(subTypeStr) : null;
        // Goes through the adapter for CustomType.DATETIME; the result is assigned to a Long, so
        // that adapter has to yield a Long.
        final Long nextBillingAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        return new MySubscription(__typename, lemonSub, topic, status, subStreak, subType, nextBillingAt);
      }
    }
  }

  public static class Me {
    /**
     * Both fields are required; hadLemonBack is read into a primitive boolean.
     */
    static final ResponseField[] $responseFields =  {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("hadLemonBack", "hadLemonBack", null, false, Collections.emptyList())
    };

    final String __typename;

    final boolean hadLemonBack;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Me(String __typename, boolean hadLemonBack) {
      // Only __typename needs a null check, since the flag is a primitive.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hadLemonBack = hadLemonBack;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean hadLemonBack() {
      return this.hadLemonBack;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hadLemonBack);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Me{"
          + "__typename=" + __typename + ", "
          + "hadLemonBack=" + hadLemonBack
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Me) {
        Me that = (Me) o;
        // Equal when the type names match and both flags are the same.
        return this.__typename.equals(that.__typename)
         && this.hadLemonBack == that.hadLemonBack;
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
        // Mixes in 1231 or 1237 depending on the flag, after the type name's hash.
        h ^= Boolean.valueOf(hadLemonBack).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Me> {
      @Override
      public Me map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value read is unboxed into a primitive, so a null here throws NullPointerException.
        final boolean hadLemonBack = reader.readBoolean($responseFields[1]);
        return new Me(__typename, hadLemonBack);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The user field carries an argument map: its username argument is marked kind Variable with
     * variableName username, so its value is taken from the operation's variables and not written
     * as a literal. Both root fields are optional.
     */
    static final ResponseField[] $responseFields =  {
      ResponseField.forObject("user", "user", new UnmodifiableMapBuilder<String, Object>(1)
        .put("username", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "username")
        .build())
      .build(), true, Collections.emptyList()),
      ResponseField.forObject("me", "me", null, true, Collections.emptyList())
    };

    final User user;

    final Me me;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null checks: either root object may be absent in a reply.
     */
    public Data(User user, Me me) {
      this.user = user;
      this.me = me;
    }

    public User user() {
      return this.user;
    }

    public Me me() {
      return this.me;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent user or me is written with a null marshaller, so the output has a null for
          // that field.
          writer.writeObject($responseFields[0], user != null ? user.marshaller() : null);
          writer.writeObject($responseFields[1], me != null ? me.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "user=" + user + ", "
          + "me=" + me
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
        // Both fields are compared null-safely, since either may be absent.
        return (this.user == null ? that.user == null : this.user.equals(that.user))
         && (this.me == null ? that.me == null : this.me.equals(that.me));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with both fields null: h starts at 1, becomes 1000003, XOR 0 leaves it, then times
      // 1000003 is 1000006000009, which wraps in int to -721379959; the final XOR 0 leaves that as
      // the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (me == null) ? 0 : me.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Root child mappers are created once per Data.Mapper; they in turn hold the SubSetting and
       * MySubscription mappers.
       */
      final User.Mapper userFieldMapper = new User.Mapper();

      final Me.Mapper meFieldMapper = new Me.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Mapping starts from the root: the parser calls this with a reader on the data object,
        // and each nested object is read through its own mapper.
        final User user = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final Me me = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Me>() {
          @Override
          public Me read(ResponseReader reader) {
            return meFieldMapper.map(reader);
          }
        });
        // Either argument may be null when the reply has no value for that field.
        return new Data(user, me);
      }
    }
  }
}
