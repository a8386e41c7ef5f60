/*
 * Holds one StreamchatUser record selected by a GraphQL fragment, and converts it between response
 * data and Java values. The nested Mapper reads the seven fields through a ResponseReader in the
 * order of $responseFields and builds an instance. The constructor rejects any null. marshaller()
 * writes the same fields back in that same order. Every field is final, so toString and hashCode
 * compute their results once and cache them in volatile fields.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.PartnerStatus;

import java.util.Collections;
import java.util.List;

public class SCUserFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment. Its selection set names the same seven fields as
   * $responseFields, so a field added here also needs an entry there, a constructor parameter, and
   * steps in both Mapper and marshaller().
   */
  public static final String FRAGMENT_DEFINITION = "fragment SCUserFragment on StreamchatUser {\n"
      + "  __typename\n"
      + "  username\n"
      + "  displayname\n"
      + "  avatar\n"
      + "  partnerStatus\n"
      + "  badges\n"
      + "  badgesStr\n"
      + "}";

  /**
   * marshaller() and Mapper address these entries by position, [0] to [6], so reordering them
   * shifts every read and write. Each entry passes false as the optional flag, which matches the
   * constructor's null checks.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("displayname", "displayname", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("avatar", "avatar", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("partnerStatus", "partnerStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("badges", "badges", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("badgesStr", "badgesStr", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String username;

  final String displayname;

  final String avatar;

  final PartnerStatus partnerStatus;

  final List<String> badges;

  final List<String> badgesStr;

  /**
   * Cached result of toString(). transient keeps it out of Java serialization, and volatile makes
   * a value written by one thread visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is stored, so a thread that sees true also sees the finished hash.
   * Two threads racing here both compute the same value from the final fields.
   */
  private transient volatile boolean $hashCodeMemoized;

  public SCUserFragment(String __typename, String username,
      String displayname, String avatar, PartnerStatus partnerStatus,
      List<String> badges, List<String> badgesStr) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.username = Utils.checkNotNull(username, "username == null");
    this.displayname = Utils.checkNotNull(displayname, "displayname == null");
    this.avatar = Utils.checkNotNull(avatar, "avatar == null");
    // Mapper passes null here when the status string it read is null, and this check then throws.
    this.partnerStatus = Utils.checkNotNull(partnerStatus, "partnerStatus == null");
    this.badges = Utils.checkNotNull(badges, "badges == null");
    this.badgesStr = Utils.checkNotNull(badgesStr, "badgesStr == null");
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

  public PartnerStatus partnerStatus() {
    return this.partnerStatus;
  }

  public List<String> badges() {
    return this.badges;
  }

  public List<String> badgesStr() {
    return this.badgesStr;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], SCUserFragment.this.__typename);
        writer.writeString($responseFields[1], SCUserFragment.this.username);
        writer.writeString($responseFields[2], SCUserFragment.this.displayname);
        writer.writeString($responseFields[3], SCUserFragment.this.avatar);
        // The enum is written as its raw string form, which Mapper turns back into the enum when
        // reading.
        writer.writeString($responseFields[4], SCUserFragment.this.partnerStatus.rawValue());
        // Items are written one by one as strings. The cast is unchecked because ListWriter
        // receives a raw List.
        writer.writeList($responseFields[5], SCUserFragment.this.badges, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String item : (List<String>) items) {
              listItemWriter.writeString(item);
            }
          }
        });
        writer.writeList($responseFields[6], SCUserFragment.this.badgesStr, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String item : (List<String>) items) {
              listItemWriter.writeString(item);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SCUserFragment{"
        + "__typename=" + __typename + ", "
        + "username=" + username + ", "
        + "displayname=" + displayname + ", "
        + "avatar=" + avatar + ", "
        + "partnerStatus=" + partnerStatus + ", "
        + "badges=" + badges + ", "
        + "badgesStr=" + badgesStr
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares field by field. The lists compare element by element in order, so the same badges
    // in a different order are unequal.
    if (o instanceof SCUserFragment) {
      SCUserFragment that = (SCUserFragment) o;
      return this.__typename.equals(that.__typename)
       && this.username.equals(that.username)
       && this.displayname.equals(that.displayname)
       && this.avatar.equals(that.avatar)
       && this.partnerStatus.equals(that.partnerStatus)
       && this.badges.equals(that.badges)
       && this.badgesStr.equals(that.badgesStr);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and then
    // XORs in the field's hash; int overflow simply wraps. After the first field, h is 1000003 ^
    // __typename.hashCode().
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= username.hashCode();
      h *= 1000003;
      h ^= displayname.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= partnerStatus.hashCode();
      h *= 1000003;
      h ^= badges.hashCode();
      h *= 1000003;
      h ^= badgesStr.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<SCUserFragment> {
    @Override
    public SCUserFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String username = reader.readString($responseFields[1]);
      final String displayname = reader.readString($responseFields[2]);
      final String avatar = reader.readString($responseFields[3]);
      final PartnerStatus partnerStatus;
      // The status arrives as a string and is converted to the enum here. A null string stays null
      // instead of being looked up.
      String partnerStatusStr = reader.readString($responseFields[4]);
      partnerStatus = partnerStatusStr != null ? PartnerStatus.safeValueOf(partnerStatusStr) : null;
      // Each list element is read as a plain string by the item reader.
      final List<String> badges = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final List<String> badgesStr = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Because the constructor checks every field, an absent field ends in an exception rather
      // than a partly filled object.
      return new SCUserFragment(__typename, username, displayname, avatar, partnerStatus, badges, badgesStr);
    }
  }
}
