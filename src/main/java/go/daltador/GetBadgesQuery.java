/*
 * Declares a GraphQL query with no variables that fetches the "me" object: its username, display
 * name and avatar, plus an optional private section holding a gotNewBadge flag and a badges list.
 * The reply becomes an immutable tree of Data, Me, Private and Badge objects. Apollo builds the
 * request body from the document, name and id this class returns. It parses a reply by handing
 * this query to SimpleOperationResponseParser, which calls responseFieldMapper(). Data.Mapper then
 * descends through Me.Mapper, Private.Mapper and Badge.Mapper, each reading fields by index from
 * its own $responseFields array, and each marshaller writes the same tree back out in that order.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings("unused")
public final class GetBadgesQuery implements Query<GetBadgesQuery.Data, GetBadgesQuery.Data, Operation.Variables> {
  /**
   * The text is minified once, at class load. __typename is requested at every object level
   * because the Me, Private and Badge constructors each reject a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getBadges {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    username\n"
        + "    displayname\n"
        + "    avatar\n"
        + "    private {\n"
        + "      __typename\n"
        + "      gotNewBadge\n"
        + "      badges {\n"
        + "        __typename\n"
        + "        newBadge\n"
        + "        wore\n"
        + "        badgeStr\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBadges";
    }
  };

  /**
   * Exposed only through operationId(); it is a fixed constant and is not derived from
   * QUERY_DOCUMENT at runtime.
   */
  public static final String OPERATION_ID = "ffa4ab132b626a38feeb763e2376520544889f62a4d692c961a7f4f3a418282d";

  /**
   * The query takes no arguments, so it always reports the shared EMPTY_VARIABLES instance.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call; that mapper builds its nested Me, Private and Badge
    // mappers once and reuses them for every object it reads.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped result type in the Query declaration, so wrapping is
    // the identity.
    return data;
  }

  public static Builder builder() {
    // There are no variables to set, so build() just constructs a new instance.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource bufferedSource,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. The parser uses responseFieldMapper() to build Data and
    // converts custom scalars such as avatar through the given adapters.
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the ByteString form reuses the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
    // Without explicit adapters, ScalarTypeAdapters.DEFAULT is used for custom scalar conversion.
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Composes the default request body with automatic persisted queries off (false) and the full
    // query document included (true), in the parameter order of the three-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Here the caller picks both flags; the one-argument overload fixes them at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * Each call returns a fresh query, and no state is carried between built instances.
     */
    public GetBadgesQuery build() {
      return new GetBadgesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks "me" as nullable, so a reply without it yields a Data whose me() returns
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("me", "me", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final Me me;

    /**
     * Caches for toString and hashCode. transient keeps them out of serialized form, and volatile
     * makes a value written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash. Testing $hashCode against 0 instead
     * would recompute on every call for any object whose hash happens to be 0.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Me me) {
      this.me = me;
    }

    public Me me() {
      return this.me;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null me is written as a null object, without calling marshaller() on it.
          writer.writeObject($responseFields[0], me != null ? me.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily. If two threads race, each builds an equal string, and either result may be
      // kept.
      if ($toString == null) {
        $toString = "Data{"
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
        // Two Data objects are equal when neither has a me or when their Me objects are equal.
        return ((this.me == null) ? (that.me == null) : this.me.equals(that.me));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null me, h becomes 1 * 1000003 = 1000003, and the XOR with 0 leaves it unchanged,
        // so every Data without a me hashes to 1000003.
        h *= 1000003;
        h ^= (me == null) ? 0 : me.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each "me" object that mapper reads.
       */
      final Me.Mapper meFieldMapper = new Me.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader hands the "me" object to meFieldMapper. The result may be null, since
        // the field is declared optional.
        final Me me = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Me>() {
          @Override
          public Me read(ResponseReader reader) {
            return meFieldMapper.map(reader);
          }
        });
        return new Data(me);
      }
    }
  }

  public static class Me {
    /**
     * The marshaller and Mapper below hard-code indices into this array, so reordering it means
     * updating both. Index 3 must stay a forCustomType entry for the CustomTypeField casts to
     * hold. The false flags mark the first four fields as non-null, matching the constructor
     * checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayname", "displayname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, false, CustomType.URL, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("private", "private", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String username;

    final String displayname;

    final String avatar;

    /**
     * "private" is a Java keyword, so the field carries a trailing underscore while the response
     * key stays "private".
     */
    final Private private_;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Me(String __typename, String username, String displayname,
        String avatar, Private private_) {
      // Each required field is checked here, and a null throws with a message naming the field
      // before any Me exists.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.username = Utils.checkNotNull(username, "username == null");
      this.displayname = Utils.checkNotNull(displayname, "displayname == null");
      this.avatar = Utils.checkNotNull(avatar, "avatar == null");
      // private_ is optional and is the only Me field left unchecked.
      this.private_ = private_;
    }

    public String __typename() {
      return this.__typename;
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

    public Private private_() {
      return this.private_;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Me.this.__typename);
          writer.writeString($responseFields[1], Me.this.username);
          writer.writeString($responseFields[2], Me.this.displayname);
          // The cast holds because $responseFields[3] was created by forCustomType; the avatar
          // string is written as a URL custom scalar.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], Me.this.avatar);
          writer.writeObject($responseFields[4], private_ != null ? private_.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Me{"
          + "__typename=" + __typename + ", "
          + "username=" + username + ", "
          + "displayname=" + displayname + ", "
          + "avatar=" + avatar + ", "
          + "private_=" + private_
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
        // The four required fields need no null checks because the constructor already rejected
        // nulls; only private_ needs the ternary.
        return this.__typename.equals(that.__typename)
         && this.username.equals(that.username)
         && this.displayname.equals(that.displayname)
         && this.avatar.equals(that.avatar)
         && ((this.private_ == null) ? (that.private_ == null) : this.private_.equals(that.private_));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by the prime 1000003 and XORs in the next field's hash, so field
        // order changes the result; int overflow simply wraps.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= displayname.hashCode();
        h *= 1000003;
        h ^= avatar.hashCode();
        h *= 1000003;
        h ^= (private_ == null) ? 0 : private_.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Me> {
      /**
       * Created once per Me.Mapper and reused for every "private" object read.
       */
      final Private.Mapper privateFieldMapper = new Private.Mapper();

      @Override
      public Me map(ResponseReader reader) {
        // Reads follow $responseFields indices 0 to 4. A missing required string reaches the
        // constructor as null and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final String username = reader.readString($responseFields[1]);
        final String displayname = reader.readString($responseFields[2]);
        // readCustomType converts the URL scalar with the adapters given to parse, and the value
        // is typed as String here.
        final String avatar = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Private private_ = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Private>() {
          @Override
          public Private read(ResponseReader reader) {
            return privateFieldMapper.map(reader);
          }
        });
        return new Me(__typename, username, displayname, avatar, private_);
      }
    }
  }

  public static class Private {
    /**
     * badges is declared nullable (true) and is not checked in the constructor, so a Private may
     * hold a null list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("gotNewBadge", "gotNewBadge", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("badges", "badges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, so gotNewBadge is declared non-nullable and a reply must supply it.
     */
    final boolean gotNewBadge;

    final List<Badge> badges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Private(String __typename, boolean gotNewBadge, List<Badge> badges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.gotNewBadge = gotNewBadge;
      // The list reference is stored as given, with no copy.
      this.badges = badges;
    }

    /**
     * The __typename GraphQL built in field returns the type name for this object
     */
    public String __typename() {
      return this.__typename;
    }

    public boolean gotNewBadge() {
      return this.gotNewBadge;
    }

    public List<Badge> badges() {
      return this.badges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Private.this.__typename);
          writer.writeBoolean($responseFields[1], Private.this.gotNewBadge);
          // The ListWriter walks the list and writes each Badge through that Badge's own
          // marshaller, keeping list order.
          writer.writeList($responseFields[2], badges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Badge item : (List<Badge>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Private{"
          + "__typename=" + __typename + ", "
          + "gotNewBadge=" + gotNewBadge + ", "
          + "badges=" + badges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Private) {
        Private that = (Private) o;
        // badges is compared with List.equals, so two lists match only when they hold equal Badges
        // in the same order.
        return this.__typename.equals(that.__typename)
         && this.gotNewBadge == that.gotNewBadge
         && ((this.badges == null) ? (that.badges == null) : this.badges.equals(that.badges));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag contributes one of
        // those two values.
        h ^= Boolean.valueOf(gotNewBadge).hashCode();
        h *= 1000003;
        h ^= (badges == null) ? 0 : badges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Private> {
      /**
       * Created once per Private.Mapper and shared by every element of the badges list.
       */
      final Badge.Mapper badgeFieldMapper = new Badge.Mapper();

      @Override
      public Private map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean gotNewBadge = reader.readBoolean($responseFields[1]);
        // readList calls this reader once per element, and each element is read as an object and
        // mapped by the shared badgeFieldMapper.
        final List<Badge> badges = reader.readList($responseFields[2], new ResponseReader.ListReader<Badge>() {
          @Override
          public Badge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Badge>() {
              @Override
              public Badge read(ResponseReader reader) {
                return badgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Private(__typename, gotNewBadge, badges);
      }
    }
  }

  public static class Badge {
    /**
     * All four fields are required. newBadge and wore land in primitive booleans, and the two
     * strings are checked in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("newBadge", "newBadge", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("wore", "wore", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("badgeStr", "badgeStr", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean newBadge;

    final boolean wore;

    final String badgeStr;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Badge(String __typename, boolean newBadge, boolean wore,
        String badgeStr) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.newBadge = newBadge;
      this.wore = wore;
      // badgeStr is required, so a null here throws before the Badge exists.
      this.badgeStr = Utils.checkNotNull(badgeStr, "badgeStr == null");
    }

    /**
     * The __typename GraphQL built in field returns the type name for this object
     */
    public String __typename() {
      return this.__typename;
    }

    public boolean newBadge() {
      return this.newBadge;
    }

    public boolean wore() {
      return this.wore;
    }

    public String badgeStr() {
      return this.badgeStr;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Badge.this.__typename);
          writer.writeBoolean($responseFields[1], Badge.this.newBadge);
          writer.writeBoolean($responseFields[2], Badge.this.wore);
          writer.writeString($responseFields[3], Badge.this.badgeStr);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Badge{"
          + "__typename=" + __typename + ", "
          + "newBadge=" + newBadge + ", "
          + "wore=" + wore + ", "
          + "badgeStr=" + badgeStr
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Badge) {
        Badge that = (Badge) o;
        // Every field is non-null after construction, so plain equals and == comparisons are
        // enough.
        return this.__typename.equals(that.__typename)
         && this.newBadge == that.newBadge
         && this.wore == that.wore
         && this.badgeStr.equals(that.badgeStr);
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
        // For newBadge true, h is multiplied by 1000003 and then XORed with 1231; false would XOR
        // 1237 instead.
        h ^= Boolean.valueOf(newBadge).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(wore).hashCode();
        h *= 1000003;
        h ^= badgeStr.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Badge> {
      @Override
      public Badge map(ResponseReader reader) {
        // The read order matches the marshaller's write order: __typename, newBadge, wore,
        // badgeStr.
        final String __typename = reader.readString($responseFields[0]);
        final boolean newBadge = reader.readBoolean($responseFields[1]);
        final boolean wore = reader.readBoolean($responseFields[2]);
        final String badgeStr = reader.readString($responseFields[3]);
        return new Badge(__typename, newBadge, wore, badgeStr);
      }
    }
  }
}
