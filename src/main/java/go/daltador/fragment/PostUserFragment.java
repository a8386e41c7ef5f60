/*
 * Holds one user record shaped by a GraphQL fragment and converts it both ways between Apollo's
 * ResponseReader/ResponseWriter and plain Java objects. Mapper.map reads each field through the
 * descriptors in $responseFields and turns enum strings into enum values. It hands nested objects
 * to per-type nested Mappers and passes everything to the constructor, which rejects nulls for
 * required fields. marshaller() walks the same descriptor indices to write the object back, and
 * nested objects and spread fragments write themselves. Every nested class repeats this pattern:
 * final fields, null checks in the constructor, a marshaller, lazily cached toString and hashCode,
 * and its own Mapper.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.BanStatus;
import go.daltador.type.ChatModeType;
import go.daltador.type.CustomType;
import go.daltador.type.FollowChatDelayType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.Role;
import go.daltador.type.RoomRole;

import java.util.Collections;
import java.util.List;

/**
 * Value object for one user as selected by FRAGMENT_DEFINITION. Every field is final and assigned
 * once in the constructor, so the cached toString and hashCode below never go stale. Instances
 * come from Mapper.map when a response is read and are turned back into response data through
 * marshaller(). The nested static classes model the selection's sub-objects and follow the same
 * build, write and read cycle.
 */
public class PostUserFragment implements GraphqlFragment {
  /**
   * GraphQL text of the selection this class models. Its fields and nesting must stay in step with
   * $responseFields and the nested classes, and the limit argument on recentDonations is repeated
   * in the descriptor at index 23. The five spreads (StreamFragment, StreamHostFragment,
   * RerunFragment, DonationFragment, UserFragment) are each read by a nested Fragments wrapper
   * rather than as named fields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PostUserFragment on User {\n"
      + "  __typename\n"
      + "  private {\n"
      + "    __typename\n"
      + "    subscribers {\n"
      + "      __typename\n"
      + "      totalCount\n"
      + "    }\n"
      + "  }\n"
      + "  username\n"
      + "  displayname\n"
      + "  avatar\n"
      + "  partnerStatus\n"
      + "  role\n"
      + "  myRoomRole\n"
      + "  bttReceiverAddress\n"
      + "  followers {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "  }\n"
      + "  isFollowing\n"
      + "  canSubscribe\n"
      + "  mySubscription {\n"
      + "    __typename\n"
      + "    isSubscribing\n"
      + "    canCheerStreak\n"
      + "    subStreak\n"
      + "  }\n"
      + "  subSetting {\n"
      + "    __typename\n"
      + "    badgeText\n"
      + "    badgeColor\n"
      + "    textColor\n"
      + "    streakTextColor\n"
      + "  }\n"
      + "  chatMode\n"
      + "  emoteMode {\n"
      + "    __typename\n"
      + "    NoMineEmote\n"
      + "    NoGlobalEmote\n"
      + "    NoAllEmote\n"
      + "  }\n"
      + "  chatInterval\n"
      + "  chatDisabled\n"
      + "  chatVerifiedOnly\n"
      + "  followChatDelay\n"
      + "  livestream {\n"
      + "    __typename\n"
      + "    ...StreamFragment\n"
      + "  }\n"
      + "  hostingLivestream {\n"
      + "    __typename\n"
      + "    ...StreamHostFragment\n"
      + "  }\n"
      + "  rerun {\n"
      + "    __typename\n"
      + "    entries {\n"
      + "      __typename\n"
      + "      pastbroadcast {\n"
      + "        __typename\n"
      + "        ...RerunFragment\n"
      + "      }\n"
      + "    }\n"
      + "    startSecond\n"
      + "    watchingCount\n"
      + "  }\n"
      + "  recentDonations(limit: 10) {\n"
      + "    __typename\n"
      + "    ...DonationFragment\n"
      + "  }\n"
      + "  banStatus\n"
      + "  deactivated\n"
      + "  offlineImage\n"
      + "  ongoingGiftSub {\n"
      + "    __typename\n"
      + "    gifter {\n"
      + "      __typename\n"
      + "      ...UserFragment\n"
      + "    }\n"
      + "    count\n"
      + "  }\n"
      + "  lastStreamedAt\n"
      + "  subscribeDisabled\n"
      + "  donateDisabled\n"
      + "}";

  /**
   * Field descriptors shared by Mapper.map and marshal and addressed by position: index 0 is
   * __typename, 9 followers, 23 recentDonations and 30 donateDisabled, in the order of the
   * constructor's parameters. Reordering or inserting an entry shifts every later index, so every
   * reader and writer call must change with it. The fourth argument marks a field optional, and it
   * is true for exactly the ten reference fields the constructor leaves unchecked, such as
   * private, myRoomRole, isFollowing and ongoingGiftSub. Entry 4 is built with forCustomType, so
   * later code can cast it to CustomTypeField.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("private", "private", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("displayname", "displayname", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("avatar", "avatar", null, false, CustomType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("partnerStatus", "partnerStatus", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("myRoomRole", "myRoomRole", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("bttReceiverAddress", "bttReceiverAddress", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("followers", "followers", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isFollowing", "isFollowing", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("canSubscribe", "canSubscribe", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("mySubscription", "mySubscription", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("subSetting", "subSetting", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("chatMode", "chatMode", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("emoteMode", "emoteMode", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("chatInterval", "chatInterval", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("chatDisabled", "chatDisabled", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("chatVerifiedOnly", "chatVerifiedOnly", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("followChatDelay", "followChatDelay", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("livestream", "livestream", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("hostingLivestream", "hostingLivestream", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("rerun", "rerun", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("recentDonations", "recentDonations", new UnmodifiableMapBuilder<String, Object>(1).put("limit", 10).build(), false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("banStatus", "banStatus", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("deactivated", "deactivated", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("offlineImage", "offlineImage", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("ongoingGiftSub", "ongoingGiftSub", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("lastStreamedAt", "lastStreamedAt", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("subscribeDisabled", "subscribeDisabled", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("donateDisabled", "donateDisabled", null, false, Collections.<ResponseField.Condition>emptyList())};

  /**
   * GraphQL type name reported by the server. It is required, and equals and hashCode compare it
   * like any other field.
   */
  final String __typename;

  /**
   * Named private_ because private is a Java keyword. It carries the response field private (index
   * 1) and may be null: marshal then passes a null marshaller, and equals treats two nulls as
   * equal.
   */
  final Private private_;

  final String username;

  final String displayname;

  /**
   * Read through the URL custom type at index 4 but held as a plain String. The cast in Mapper.map
   * needs the adapter for that type to yield a String.
   */
  final String avatar;

  /**
   * Enum fields such as this one arrive as strings and are converted in Mapper.map. marshal writes
   * them back with rawValue().
   */
  final PartnerStatus partnerStatus;

  final Role role;

  /**
   * The only enum field allowed to be null, so marshal and equals both check for null before using
   * it.
   */
  final RoomRole myRoomRole;

  final String bttReceiverAddress;

  final Followers followers;

  /**
   * Boxed so it can hold null for an optional field, unlike canSubscribe below, which is a
   * primitive and always has a value.
   */
  final Boolean isFollowing;

  final boolean canSubscribe;

  final MySubscription mySubscription;

  final SubSetting subSetting;

  final ChatModeType chatMode;

  final EmoteMode emoteMode;

  /**
   * Plain int taken as read from index 16. No range is checked here.
   */
  final int chatInterval;

  final boolean chatDisabled;

  final boolean chatVerifiedOnly;

  /**
   * Required enum, converted from its raw string in Mapper.map and checked for null in the
   * constructor.
   */
  final FollowChatDelayType followChatDelay;

  /**
   * The optional sub-objects livestream, hostingLivestream and rerun wrap spread fragments or a
   * list of entries. Any of them may be null.
   */
  final Livestream livestream;

  final HostingLivestream hostingLivestream;

  final Rerun rerun;

  /**
   * Requested with limit 10, as in the argument map at index 23. The list itself is required, and
   * each element wraps a DonationFragment.
   */
  final List<RecentDonation> recentDonations;

  final BanStatus banStatus;

  final boolean deactivated;

  final String offlineImage;

  /**
   * Optional. When it is present, its gifter is required.
   */
  final OngoingGiftSub ongoingGiftSub;

  /**
   * Kept as the raw response string; nothing here parses it.
   */
  final String lastStreamedAt;

  final boolean subscribeDisabled;

  final boolean donateDisabled;

  /**
   * Lazily built text for toString. It is volatile, so a string built by one thread is seen whole
   * by the others.
   */
  private transient volatile String $toString;

  /**
   * Memoized hash value, valid only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Raised after $hashCode is written. Both are volatile, so a thread that reads true here also
   * sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes every field in $responseFields order. Required references are checked for null, and the
   * call fails on the first one that is missing. Optional references and primitives are stored
   * unchecked. Mapper.map is the usual caller and passes enums already converted, so a missing
   * required enum string arrives here as null and is rejected.
   */
  public PostUserFragment(String __typename, Private private_,
      String username, String displayname, String avatar,
      PartnerStatus partnerStatus, Role role, RoomRole myRoomRole,
      String bttReceiverAddress, Followers followers,
      Boolean isFollowing, boolean canSubscribe, MySubscription mySubscription,
      SubSetting subSetting, ChatModeType chatMode,
      EmoteMode emoteMode, int chatInterval, boolean chatDisabled,
      boolean chatVerifiedOnly, FollowChatDelayType followChatDelay,
      Livestream livestream, HostingLivestream hostingLivestream,
      Rerun rerun, List<RecentDonation> recentDonations,
      BanStatus banStatus, boolean deactivated, String offlineImage,
      OngoingGiftSub ongoingGiftSub, String lastStreamedAt,
      boolean subscribeDisabled, boolean donateDisabled) {
    // Each checkNotNull rejects a null argument with the message shown. An incomplete response
    // therefore fails at construction rather than later in equals, hashCode or marshal, which all
    // use these fields without checks.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // Optional, so it is stored without a check, and every later use guards against null.
    this.private_ = private_;
    this.username = Utils.checkNotNull(username, "username == null");
    this.displayname = Utils.checkNotNull(displayname, "displayname == null");
    this.avatar = Utils.checkNotNull(avatar, "avatar == null");
    this.partnerStatus = Utils.checkNotNull(partnerStatus, "partnerStatus == null");
    this.role = Utils.checkNotNull(role, "role == null");
    // myRoomRole and bttReceiverAddress are optional and taken as given.
    this.myRoomRole = myRoomRole;
    this.bttReceiverAddress = bttReceiverAddress;
    this.followers = Utils.checkNotNull(followers, "followers == null");
    // isFollowing may be null. canSubscribe is a primitive and needs no check.
    this.isFollowing = isFollowing;
    this.canSubscribe = canSubscribe;
    this.mySubscription = mySubscription;
    this.subSetting = subSetting;
    this.chatMode = Utils.checkNotNull(chatMode, "chatMode == null");
    this.emoteMode = Utils.checkNotNull(emoteMode, "emoteMode == null");
    // The primitives chatInterval, chatDisabled and chatVerifiedOnly cannot be null, so they are
    // assigned directly.
    this.chatInterval = chatInterval;
    this.chatDisabled = chatDisabled;
    this.chatVerifiedOnly = chatVerifiedOnly;
    this.followChatDelay = Utils.checkNotNull(followChatDelay, "followChatDelay == null");
    // The three stream-related objects are optional, and each may be null.
    this.livestream = livestream;
    this.hostingLivestream = hostingLivestream;
    this.rerun = rerun;
    // The donation list must be present but may be empty. Its elements are not checked here.
    this.recentDonations = Utils.checkNotNull(recentDonations, "recentDonations == null");
    this.banStatus = Utils.checkNotNull(banStatus, "banStatus == null");
    this.deactivated = deactivated;
    this.offlineImage = Utils.checkNotNull(offlineImage, "offlineImage == null");
    // ongoingGiftSub is optional.
    this.ongoingGiftSub = ongoingGiftSub;
    this.lastStreamedAt = Utils.checkNotNull(lastStreamedAt, "lastStreamedAt == null");
    this.subscribeDisabled = subscribeDisabled;
    this.donateDisabled = donateDisabled;
  }

  public String __typename() {
    return this.__typename;
  }

  /**
   * May return null, because the field is optional.
   */
  public Private private_() {
    return this.private_;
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

  public Role role() {
    return this.role;
  }

  public RoomRole myRoomRole() {
    return this.myRoomRole;
  }

  public String bttReceiverAddress() {
    return this.bttReceiverAddress;
  }

  public Followers followers() {
    return this.followers;
  }

  /**
   * May return null, so callers must check before unboxing it.
   */
  public Boolean isFollowing() {
    return this.isFollowing;
  }

  public boolean canSubscribe() {
    return this.canSubscribe;
  }

  public MySubscription mySubscription() {
    return this.mySubscription;
  }

  public SubSetting subSetting() {
    return this.subSetting;
  }

  public ChatModeType chatMode() {
    return this.chatMode;
  }

  public EmoteMode emoteMode() {
    return this.emoteMode;
  }

  public int chatInterval() {
    return this.chatInterval;
  }

  public boolean chatDisabled() {
    return this.chatDisabled;
  }

  public boolean chatVerifiedOnly() {
    return this.chatVerifiedOnly;
  }

  public FollowChatDelayType followChatDelay() {
    return this.followChatDelay;
  }

  /**
   * Returns null when the response had no livestream object.
   */
  public Livestream livestream() {
    return this.livestream;
  }

  public HostingLivestream hostingLivestream() {
    return this.hostingLivestream;
  }

  public Rerun rerun() {
    return this.rerun;
  }

  /**
   * Never null after construction, but may be empty.
   */
  public List<RecentDonation> recentDonations() {
    return this.recentDonations;
  }

  public BanStatus banStatus() {
    return this.banStatus;
  }

  public boolean deactivated() {
    return this.deactivated;
  }

  public String offlineImage() {
    return this.offlineImage;
  }

  /**
   * May return null.
   */
  public OngoingGiftSub ongoingGiftSub() {
    return this.ongoingGiftSub;
  }

  public String lastStreamedAt() {
    return this.lastStreamedAt;
  }

  public boolean subscribeDisabled() {
    return this.subscribeDisabled;
  }

  public boolean donateDisabled() {
    return this.donateDisabled;
  }

  /**
   * Returns a new marshaller bound to this instance; nothing is written until its marshal method
   * runs. It writes field by field using the same $responseFields indices that Mapper.map reads,
   * so a value that is read and then written lands under the same response names.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Index 0 is __typename, and each following call pairs the next descriptor index with its
        // matching field.
        writer.writeString($responseFields[0], PostUserFragment.this.__typename);
        // Optional object: a null field goes out as a null marshaller; otherwise the nested object
        // writes its own fields.
        writer.writeObject($responseFields[1], PostUserFragment.this.private_ != null ? PostUserFragment.this.private_.marshaller() : null);
        writer.writeString($responseFields[2], PostUserFragment.this.username);
        writer.writeString($responseFields[3], PostUserFragment.this.displayname);
        // The cast works because entry 4 was built with forCustomType. If that entry became
        // another kind of field, this line would throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], PostUserFragment.this.avatar);
        // Required enums are written by raw value with no null check, relying on the constructor's
        // guarantee.
        writer.writeString($responseFields[5], PostUserFragment.this.partnerStatus.rawValue());
        writer.writeString($responseFields[6], PostUserFragment.this.role.rawValue());
        // myRoomRole is optional, so its raw value is taken only when it is present.
        writer.writeString($responseFields[7], PostUserFragment.this.myRoomRole != null ? PostUserFragment.this.myRoomRole.rawValue() : null);
        writer.writeString($responseFields[8], PostUserFragment.this.bttReceiverAddress);
        // followers is required, so its marshaller is called directly.
        writer.writeObject($responseFields[9], PostUserFragment.this.followers.marshaller());
        // isFollowing is passed as a Boolean and may be null. canSubscribe on the next line is a
        // primitive.
        writer.writeBoolean($responseFields[10], PostUserFragment.this.isFollowing);
        writer.writeBoolean($responseFields[11], PostUserFragment.this.canSubscribe);
        writer.writeObject($responseFields[12], PostUserFragment.this.mySubscription != null ? PostUserFragment.this.mySubscription.marshaller() : null);
        writer.writeObject($responseFields[13], PostUserFragment.this.subSetting != null ? PostUserFragment.this.subSetting.marshaller() : null);
        writer.writeString($responseFields[14], PostUserFragment.this.chatMode.rawValue());
        writer.writeObject($responseFields[15], PostUserFragment.this.emoteMode.marshaller());
        // chatInterval is written as an int at index 16.
        writer.writeInt($responseFields[16], PostUserFragment.this.chatInterval);
        writer.writeBoolean($responseFields[17], PostUserFragment.this.chatDisabled);
        writer.writeBoolean($responseFields[18], PostUserFragment.this.chatVerifiedOnly);
        // followChatDelay is required, and its raw value is written directly.
        writer.writeString($responseFields[19], PostUserFragment.this.followChatDelay.rawValue());
        // Each of the three optional stream objects writes through its own marshaller, which also
        // merges its spread fragment into the same writer.
        writer.writeObject($responseFields[20], PostUserFragment.this.livestream != null ? PostUserFragment.this.livestream.marshaller() : null);
        writer.writeObject($responseFields[21], PostUserFragment.this.hostingLivestream != null ? PostUserFragment.this.hostingLivestream.marshaller() : null);
        writer.writeObject($responseFields[22], PostUserFragment.this.rerun != null ? PostUserFragment.this.rerun.marshaller() : null);
        // The list is handed over with a callback, which the writer calls with the list and a
        // per-item writer.
        writer.writeList($responseFields[23], PostUserFragment.this.recentDonations, new ResponseWriter.ListWriter() {
          @Override
          public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List is cast back to RecentDonation elements, and each element is written as
            // one object by its own marshaller.
            for (RecentDonation $item : (List<RecentDonation>) value) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // banStatus is required and written by its raw value.
        writer.writeString($responseFields[24], PostUserFragment.this.banStatus.rawValue());
        writer.writeBoolean($responseFields[25], PostUserFragment.this.deactivated);
        writer.writeString($responseFields[26], PostUserFragment.this.offlineImage);
        // ongoingGiftSub is optional and guarded the same way as private_.
        writer.writeObject($responseFields[27], PostUserFragment.this.ongoingGiftSub != null ? PostUserFragment.this.ongoingGiftSub.marshaller() : null);
        writer.writeString($responseFields[28], PostUserFragment.this.lastStreamedAt);
        writer.writeBoolean($responseFields[29], PostUserFragment.this.subscribeDisabled);
        // Last descriptor, index 30. Together the write calls cover all 31 entries of
        // $responseFields once each.
        writer.writeBoolean($responseFields[30], PostUserFragment.this.donateDisabled);
      }
    };
  }

  /**
   * Builds the text on the first call and returns the cached copy afterwards. Two threads calling
   * at once may both build it, but the fields are final, so both produce the same string. Nested
   * objects contribute through their own cached toString, and null fields print as null.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "PostUserFragment{"
        + "__typename=" + __typename + ", "
        + "private_=" + private_ + ", "
        + "username=" + username + ", "
        + "displayname=" + displayname + ", "
        + "avatar=" + avatar + ", "
        + "partnerStatus=" + partnerStatus + ", "
        + "role=" + role + ", "
        + "myRoomRole=" + myRoomRole + ", "
        + "bttReceiverAddress=" + bttReceiverAddress + ", "
        + "followers=" + followers + ", "
        + "isFollowing=" + isFollowing + ", "
        + "canSubscribe=" + canSubscribe + ", "
        + "mySubscription=" + mySubscription + ", "
        + "subSetting=" + subSetting + ", "
        + "chatMode=" + chatMode + ", "
        + "emoteMode=" + emoteMode + ", "
        + "chatInterval=" + chatInterval + ", "
        + "chatDisabled=" + chatDisabled + ", "
        + "chatVerifiedOnly=" + chatVerifiedOnly + ", "
        + "followChatDelay=" + followChatDelay + ", "
        + "livestream=" + livestream + ", "
        + "hostingLivestream=" + hostingLivestream + ", "
        + "rerun=" + rerun + ", "
        + "recentDonations=" + recentDonations + ", "
        + "banStatus=" + banStatus + ", "
        + "deactivated=" + deactivated + ", "
        + "offlineImage=" + offlineImage + ", "
        + "ongoingGiftSub=" + ongoingGiftSub + ", "
        + "lastStreamedAt=" + lastStreamedAt + ", "
        + "subscribeDisabled=" + subscribeDisabled + ", "
        + "donateDisabled=" + donateDisabled
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (o instanceof PostUserFragment) {
      PostUserFragment that = (PostUserFragment) o;
      // Required fields are compared with equals directly, optional ones with a null-aware ternary
      // in which two nulls count as equal, and primitives with ==. The fields and their order
      // mirror hashCode, so equal objects hash alike.
      return this.__typename.equals(that.__typename)
       && (this.private_ == null ? that.private_ == null : this.private_.equals(that.private_))
       && this.username.equals(that.username)
       && this.displayname.equals(that.displayname)
       && this.avatar.equals(that.avatar)
       && this.partnerStatus.equals(that.partnerStatus)
       && this.role.equals(that.role)
       && (this.myRoomRole == null ? that.myRoomRole == null : this.myRoomRole.equals(that.myRoomRole))
       && (this.bttReceiverAddress == null ? that.bttReceiverAddress == null : this.bttReceiverAddress.equals(that.bttReceiverAddress))
       && this.followers.equals(that.followers)
       && (this.isFollowing == null ? that.isFollowing == null : this.isFollowing.equals(that.isFollowing))
       && this.canSubscribe == that.canSubscribe
       && (this.mySubscription == null ? that.mySubscription == null : this.mySubscription.equals(that.mySubscription))
       && (this.subSetting == null ? that.subSetting == null : this.subSetting.equals(that.subSetting))
       && this.chatMode.equals(that.chatMode)
       && this.emoteMode.equals(that.emoteMode)
       && this.chatInterval == that.chatInterval
       && this.chatDisabled == that.chatDisabled
       && this.chatVerifiedOnly == that.chatVerifiedOnly
       && this.followChatDelay.equals(that.followChatDelay)
       && (this.livestream == null ? that.livestream == null : this.livestream.equals(that.livestream))
       && (this.hostingLivestream == null ? that.hostingLivestream == null : this.hostingLivestream.equals(that.hostingLivestream))
       && (this.rerun == null ? that.rerun == null : this.rerun.equals(that.rerun))
       && this.recentDonations.equals(that.recentDonations)
       && this.banStatus.equals(that.banStatus)
       && this.deactivated == that.deactivated
       && this.offlineImage.equals(that.offlineImage)
       && (this.ongoingGiftSub == null ? that.ongoingGiftSub == null : this.ongoingGiftSub.equals(that.ongoingGiftSub))
       && this.lastStreamedAt.equals(that.lastStreamedAt)
       && this.subscribeDisabled == that.subscribeDisabled
       && this.donateDisabled == that.donateDisabled;
    }
    return false;
  }

  /**
   * Computes the hash once and caches it. Starting from 1, each step multiplies by 1000003 and
   * XORs in one field's hash, in constructor order, and int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Worked start: h is 1 and becomes 1000003 after the first multiply, then takes the XOR of
      // the __typename hash. The next multiply spreads those bits before the next field is mixed
      // in.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      // A null optional field contributes 0, so it collides with an object whose hash happens to
      // be 0. equals still tells the two apart.
      h ^= (private_ == null) ? 0 : private_.hashCode();
      h *= 1000003;
      h ^= this.username.hashCode();
      h *= 1000003;
      h ^= this.displayname.hashCode();
      h *= 1000003;
      h ^= this.avatar.hashCode();
      h *= 1000003;
      h ^= this.partnerStatus.hashCode();
      h *= 1000003;
      h ^= this.role.hashCode();
      h *= 1000003;
      h ^= (myRoomRole == null) ? 0 : myRoomRole.hashCode();
      h *= 1000003;
      h ^= (bttReceiverAddress == null) ? 0 : bttReceiverAddress.hashCode();
      h *= 1000003;
      h ^= this.followers.hashCode();
      h *= 1000003;
      // A null Boolean contributes 0, which differs from both true and false.
      h ^= (isFollowing == null) ? 0 : isFollowing.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping a flag always changes
      // this step's contribution.
      h ^= Boolean.valueOf(canSubscribe).hashCode();
      h *= 1000003;
      h ^= (mySubscription == null) ? 0 : mySubscription.hashCode();
      h *= 1000003;
      h ^= (subSetting == null) ? 0 : subSetting.hashCode();
      h *= 1000003;
      h ^= this.chatMode.hashCode();
      h *= 1000003;
      h ^= this.emoteMode.hashCode();
      h *= 1000003;
      // The int is mixed in as its own value. For example, a chatInterval of 5 (binary 101) flips
      // bits 0 and 2 of h.
      h ^= this.chatInterval;
      h *= 1000003;
      h ^= Boolean.valueOf(chatDisabled).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(chatVerifiedOnly).hashCode();
      h *= 1000003;
      h ^= this.followChatDelay.hashCode();
      h *= 1000003;
      h ^= (livestream == null) ? 0 : livestream.hashCode();
      h *= 1000003;
      h ^= (hostingLivestream == null) ? 0 : hostingLivestream.hashCode();
      h *= 1000003;
      h ^= (rerun == null) ? 0 : rerun.hashCode();
      h *= 1000003;
      h ^= this.recentDonations.hashCode();
      h *= 1000003;
      h ^= this.banStatus.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(deactivated).hashCode();
      h *= 1000003;
      h ^= this.offlineImage.hashCode();
      h *= 1000003;
      h ^= (ongoingGiftSub == null) ? 0 : ongoingGiftSub.hashCode();
      h *= 1000003;
      h ^= this.lastStreamedAt.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(subscribeDisabled).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(donateDisabled).hashCode();
      // The hash is stored before the flag is raised, and with both volatile, a reader that sees
      // the flag as true also sees this value. Racing first calls compute the same number, so the
      // double work does no harm.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a PostUserFragment from a ResponseReader. It owns one Mapper per nested object type,
   * created with this Mapper and reused on every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<PostUserFragment> {
    /**
     * Field mappers for the object-valued fields. Each map call below delegates to one of them
     * inside an ObjectReader callback.
     */
    final Private.Mapper privateFieldMapper = new Private.Mapper();

    final Followers.Mapper followersFieldMapper = new Followers.Mapper();

    final MySubscription.Mapper mySubscriptionFieldMapper = new MySubscription.Mapper();

    final SubSetting.Mapper subSettingFieldMapper = new SubSetting.Mapper();

    final EmoteMode.Mapper emoteModeFieldMapper = new EmoteMode.Mapper();

    final Livestream.Mapper livestreamFieldMapper = new Livestream.Mapper();

    final HostingLivestream.Mapper hostingLivestreamFieldMapper = new HostingLivestream.Mapper();

    final Rerun.Mapper rerunFieldMapper = new Rerun.Mapper();

    final RecentDonation.Mapper recentDonationFieldMapper = new RecentDonation.Mapper();

    final OngoingGiftSub.Mapper ongoingGiftSubFieldMapper = new OngoingGiftSub.Mapper();

    /**
     * Reads every field by its $responseFields index, converts the enum strings and passes all
     * values to the constructor. The constructor then rejects any required field that came back
     * null.
     */
    @Override
    public PostUserFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readObject calls the callback with a reader positioned on the nested object. Whatever it
      // returns, null included, is passed on, which is allowed here because private is optional.
      final Private private_ = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Private>() {
        @Override
        public Private read(ResponseReader reader) {
          return privateFieldMapper.map(reader);
        }
      });
      final String username = reader.readString($responseFields[2]);
      final String displayname = reader.readString($responseFields[3]);
      // readCustomType returns an Object that is cast to String. If the URL adapter produces
      // another type, this line throws ClassCastException.
      final String avatar = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
      // partnerStatus, role and myRoomRole are read as strings here and converted to enums only in
      // the constructor call at the end.
      final String partnerStatus = reader.readString($responseFields[5]);
      final String role = reader.readString($responseFields[6]);
      final String myRoomRole = reader.readString($responseFields[7]);
      final String bttReceiverAddress = reader.readString($responseFields[8]);
      final Followers followers = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Followers>() {
        @Override
        public Followers read(ResponseReader reader) {
          return followersFieldMapper.map(reader);
        }
      });
      // Kept boxed because isFollowing is optional.
      final Boolean isFollowing = reader.readBoolean($responseFields[10]);
      final boolean canSubscribe = reader.readBoolean($responseFields[11]);
      final MySubscription mySubscription = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<MySubscription>() {
        @Override
        public MySubscription read(ResponseReader reader) {
          return mySubscriptionFieldMapper.map(reader);
        }
      });
      final SubSetting subSetting = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<SubSetting>() {
        @Override
        public SubSetting read(ResponseReader reader) {
          return subSettingFieldMapper.map(reader);
        }
      });
      // chatMode is an enum read as text and converted below.
      final String chatMode = reader.readString($responseFields[14]);
      final EmoteMode emoteMode = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<EmoteMode>() {
        @Override
        public EmoteMode read(ResponseReader reader) {
          return emoteModeFieldMapper.map(reader);
        }
      });
      final int chatInterval = reader.readInt($responseFields[16]);
      final boolean chatDisabled = reader.readBoolean($responseFields[17]);
      final boolean chatVerifiedOnly = reader.readBoolean($responseFields[18]);
      // followChatDelay likewise stays a String until the final constructor call.
      final String followChatDelay = reader.readString($responseFields[19]);
      final Livestream livestream = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<Livestream>() {
        @Override
        public Livestream read(ResponseReader reader) {
          return livestreamFieldMapper.map(reader);
        }
      });
      final HostingLivestream hostingLivestream = reader.readObject($responseFields[21], new ResponseReader.ObjectReader<HostingLivestream>() {
        @Override
        public HostingLivestream read(ResponseReader reader) {
          return hostingLivestreamFieldMapper.map(reader);
        }
      });
      final Rerun rerun = reader.readObject($responseFields[22], new ResponseReader.ObjectReader<Rerun>() {
        @Override
        public Rerun read(ResponseReader reader) {
          return rerunFieldMapper.map(reader);
        }
      });
      // readList takes a ListReader whose read method is called once per element. Each element is
      // read as an object and mapped by the shared recentDonationFieldMapper.
      final List<RecentDonation> recentDonations = reader.readList($responseFields[23], new ResponseReader.ListReader<RecentDonation>() {
        @Override
        public RecentDonation read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<RecentDonation>() {
            @Override
            public RecentDonation read(ResponseReader reader) {
              return recentDonationFieldMapper.map(reader);
            }
          });
        }
      });
      // banStatus is the last enum read as a string.
      final String banStatus = reader.readString($responseFields[24]);
      final boolean deactivated = reader.readBoolean($responseFields[25]);
      final String offlineImage = reader.readString($responseFields[26]);
      final OngoingGiftSub ongoingGiftSub = reader.readObject($responseFields[27], new ResponseReader.ObjectReader<OngoingGiftSub>() {
        @Override
        public OngoingGiftSub read(ResponseReader reader) {
          return ongoingGiftSubFieldMapper.map(reader);
        }
      });
      final String lastStreamedAt = reader.readString($responseFields[28]);
      final boolean subscribeDisabled = reader.readBoolean($responseFields[29]);
      final boolean donateDisabled = reader.readBoolean($responseFields[30]);
      // Each enum string is converted only when it is not null, and a null is passed straight
      // through. For required enums the constructor's check then raises the error, while a null
      // myRoomRole is accepted. Example: a response without partnerStatus yields null here, and
      // construction fails with "partnerStatus == null".
      return new PostUserFragment(__typename, private_, username, displayname, avatar, partnerStatus != null ? PartnerStatus.safeValueOf(partnerStatus) : null, role != null ? Role.safeValueOf(role) : null, myRoomRole != null ? RoomRole.safeValueOf(myRoomRole) : null, bttReceiverAddress, followers, isFollowing, canSubscribe, mySubscription, subSetting, chatMode != null ? ChatModeType.safeValueOf(chatMode) : null, emoteMode, chatInterval, chatDisabled, chatVerifiedOnly, followChatDelay != null ? FollowChatDelayType.safeValueOf(followChatDelay) : null, livestream, hostingLivestream, rerun, recentDonations, banStatus != null ? BanStatus.safeValueOf(banStatus) : null, deactivated, offlineImage, ongoingGiftSub, lastStreamedAt, subscribeDisabled, donateDisabled);
    }
  }

  /**
   * Sub-object for the response field private, holding only __typename and the required
   * subscribers object. Like every nested class, it is built by its own Mapper and written by its
   * own marshaller.
   */
  public static class Private {
    /**
     * Two descriptors, neither optional: index 0 is __typename and index 1 is subscribers.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("subscribers", "subscribers", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Subscribers subscribers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required and checked.
     */
    public Private(String __typename, Subscribers subscribers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subscribers = Utils.checkNotNull(subscribers, "subscribers == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Subscribers subscribers() {
      return this.subscribers;
    }

    /**
     * Writes __typename, then subscribers through its own marshaller. subscribers is never null,
     * so there is no guard.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.Private.this.__typename);
          writer.writeObject($responseFields[1], PostUserFragment.Private.this.subscribers.marshaller());
        }
      };
    }

    /**
     * Cached like the outer toString, and includes the Subscribers text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Private{"
          + "__typename=" + __typename + ", "
          + "subscribers=" + subscribers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.Private) {
        PostUserFragment.Private that = (PostUserFragment.Private) o;
        // Both fields are required, so plain equals is enough.
        return this.__typename.equals(that.__typename)
         && this.subscribers.equals(that.subscribers);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Applies the same multiply-by-1000003-and-XOR scheme to the two fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.subscribers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and the nested subscribers object, reusing one Subscribers.Mapper across
     * calls.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Private> {
      final Subscribers.Mapper subscribersFieldMapper = new Subscribers.Mapper();

      @Override
      public PostUserFragment.Private map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Subscribers subscribers = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Subscribers>() {
          @Override
          public Subscribers read(ResponseReader reader) {
            return subscribersFieldMapper.map(reader);
          }
        });
        // This constructor rejects a null subscribers returned by the reader.
        return new PostUserFragment.Private(__typename, subscribers);
      }
    }
  }

  /**
   * Count holder nested under Private, with a type name and totalCount. It has the same shape as
   * Followers but is a separate class, so a Subscribers never equals a Followers with the same
   * values.
   */
  public static class Subscribers {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final int totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * totalCount is a primitive and unchecked, so negative values are stored as given.
     */
    public Subscribers(String __typename, int totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public int totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the two fields in descriptor order.
          writer.writeString($responseFields[0], PostUserFragment.Subscribers.this.__typename);
          writer.writeInt($responseFields[1], PostUserFragment.Subscribers.this.totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subscribers{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.Subscribers) {
        PostUserFragment.Subscribers that = (PostUserFragment.Subscribers) o;
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with totalCount 3, the last step XORs 3 into h after the second multiply.
      // Two objects whose counts differ only in the low bits therefore get hashes that differ in
      // exactly those bits.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.totalCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two fields and builds the object; it needs no nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Subscribers> {
      @Override
      public PostUserFragment.Subscribers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        return new PostUserFragment.Subscribers(__typename, totalCount);
      }
    }
  }

  /**
   * The user's follower count, required at the top level (index 9). It has the same shape as
   * Subscribers.
   */
  public static class Followers {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final int totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The type name is required, and totalCount is stored as given.
     */
    public Followers(String __typename, int totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public int totalCount() {
      return this.totalCount;
    }

    /**
     * The outer marshal calls this without a null guard, because followers is required.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.Followers.this.__typename);
          writer.writeInt($responseFields[1], PostUserFragment.Followers.this.totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Followers{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Followers instance can be equal.
      if (o instanceof PostUserFragment.Followers) {
        PostUserFragment.Followers that = (PostUserFragment.Followers) o;
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashes __typename and totalCount with the shared scheme.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.totalCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then totalCount.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Followers> {
      @Override
      public PostUserFragment.Followers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        return new PostUserFragment.Followers(__typename, totalCount);
      }
    }
  }

  /**
   * The viewer's subscription details: three values after __typename, all primitives, so only the
   * type name can be missing. The whole object is optional at the top level.
   */
  public static class MySubscription {
    /**
     * Four descriptors, none optional: __typename, isSubscribing, canCheerStreak and subStreak.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isSubscribing", "isSubscribing", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("canCheerStreak", "canCheerStreak", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("subStreak", "subStreak", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final boolean isSubscribing;

    final boolean canCheerStreak;

    final int subStreak;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, since the booleans and the int cannot be null.
     */
    public MySubscription(String __typename, boolean isSubscribing, boolean canCheerStreak,
        int subStreak) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isSubscribing = isSubscribing;
      this.canCheerStreak = canCheerStreak;
      this.subStreak = subStreak;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isSubscribing() {
      return this.isSubscribing;
    }

    public boolean canCheerStreak() {
      return this.canCheerStreak;
    }

    public int subStreak() {
      return this.subStreak;
    }

    /**
     * Writes the four fields in index order, 0 to 3.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.MySubscription.this.__typename);
          writer.writeBoolean($responseFields[1], PostUserFragment.MySubscription.this.isSubscribing);
          writer.writeBoolean($responseFields[2], PostUserFragment.MySubscription.this.canCheerStreak);
          writer.writeInt($responseFields[3], PostUserFragment.MySubscription.this.subStreak);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MySubscription{"
          + "__typename=" + __typename + ", "
          + "isSubscribing=" + isSubscribing + ", "
          + "canCheerStreak=" + canCheerStreak + ", "
          + "subStreak=" + subStreak
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.MySubscription) {
        PostUserFragment.MySubscription that = (PostUserFragment.MySubscription) o;
        // Primitives are compared with ==, the type name with equals.
        return this.__typename.equals(that.__typename)
         && this.isSubscribing == that.isSubscribing
         && this.canCheerStreak == that.canCheerStreak
         && this.subStreak == that.subStreak;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with isSubscribing true and canCheerStreak false, the steps XOR in 1231
      // and then 1237, each after a multiply, and subStreak follows as a raw int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSubscribing).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(canCheerStreak).hashCode();
        h *= 1000003;
        h ^= this.subStreak;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields by index and builds the object.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.MySubscription> {
      @Override
      public PostUserFragment.MySubscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean isSubscribing = reader.readBoolean($responseFields[1]);
        final boolean canCheerStreak = reader.readBoolean($responseFields[2]);
        final int subStreak = reader.readInt($responseFields[3]);
        return new PostUserFragment.MySubscription(__typename, isSubscribing, canCheerStreak, subStreak);
      }
    }
  }

  /**
   * Subscription display settings: a badge text and three colors. The colors use the COLOR custom
   * type but are stored as Strings, and all five fields are required.
   */
  public static class SubSetting {
    /**
     * Indices 2, 3 and 4 are custom-type descriptors, which lets marshal and map cast them to
     * CustomTypeField.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("badgeText", "badgeText", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("badgeColor", "badgeColor", null, false, CustomType.COLOR, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("textColor", "textColor", null, false, CustomType.COLOR, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("streakTextColor", "streakTextColor", null, false, CustomType.COLOR, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final String badgeText;

    final String badgeColor;

    final String textColor;

    final String streakTextColor;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All five arguments are checked for null.
     */
    public SubSetting(String __typename, String badgeText,
        String badgeColor, String textColor, String streakTextColor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.badgeText = Utils.checkNotNull(badgeText, "badgeText == null");
      this.badgeColor = Utils.checkNotNull(badgeColor, "badgeColor == null");
      this.textColor = Utils.checkNotNull(textColor, "textColor == null");
      this.streakTextColor = Utils.checkNotNull(streakTextColor, "streakTextColor == null");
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

    public String streakTextColor() {
      return this.streakTextColor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.SubSetting.this.__typename);
          writer.writeString($responseFields[1], PostUserFragment.SubSetting.this.badgeText);
          // Each color is written through writeCustom with its custom-type descriptor.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], PostUserFragment.SubSetting.this.badgeColor);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], PostUserFragment.SubSetting.this.textColor);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], PostUserFragment.SubSetting.this.streakTextColor);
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
          + "streakTextColor=" + streakTextColor
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.SubSetting) {
        PostUserFragment.SubSetting that = (PostUserFragment.SubSetting) o;
        // All fields are required, so they are compared with plain equals.
        return this.__typename.equals(that.__typename)
         && this.badgeText.equals(that.badgeText)
         && this.badgeColor.equals(that.badgeColor)
         && this.textColor.equals(that.textColor)
         && this.streakTextColor.equals(that.streakTextColor);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashes the five strings in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.badgeText.hashCode();
        h *= 1000003;
        h ^= this.badgeColor.hashCode();
        h *= 1000003;
        h ^= this.textColor.hashCode();
        h *= 1000003;
        h ^= this.streakTextColor.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.SubSetting> {
      @Override
      public PostUserFragment.SubSetting map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String badgeText = reader.readString($responseFields[1]);
        // Each color is cast from the custom-type result to String, so an adapter that produces
        // another type would throw here.
        final String badgeColor = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String textColor = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String streakTextColor = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        // The constructor rejects a missing badge text or color.
        return new PostUserFragment.SubSetting(__typename, badgeText, badgeColor, textColor, streakTextColor);
      }
    }
  }

  /**
   * Emote restrictions held as three flags named exactly like the schema fields NoMineEmote,
   * NoGlobalEmote and NoAllEmote. The object is required at the top level (index 15).
   */
  public static class EmoteMode {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("NoMineEmote", "NoMineEmote", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("NoGlobalEmote", "NoGlobalEmote", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("NoAllEmote", "NoAllEmote", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final boolean NoMineEmote;

    final boolean NoGlobalEmote;

    final boolean NoAllEmote;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename needs a null check.
     */
    public EmoteMode(String __typename, boolean NoMineEmote, boolean NoGlobalEmote,
        boolean NoAllEmote) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.NoMineEmote = NoMineEmote;
      this.NoGlobalEmote = NoGlobalEmote;
      this.NoAllEmote = NoAllEmote;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean NoMineEmote() {
      return this.NoMineEmote;
    }

    public boolean NoGlobalEmote() {
      return this.NoGlobalEmote;
    }

    public boolean NoAllEmote() {
      return this.NoAllEmote;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the type name and the three flags in index order.
          writer.writeString($responseFields[0], PostUserFragment.EmoteMode.this.__typename);
          writer.writeBoolean($responseFields[1], PostUserFragment.EmoteMode.this.NoMineEmote);
          writer.writeBoolean($responseFields[2], PostUserFragment.EmoteMode.this.NoGlobalEmote);
          writer.writeBoolean($responseFields[3], PostUserFragment.EmoteMode.this.NoAllEmote);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EmoteMode{"
          + "__typename=" + __typename + ", "
          + "NoMineEmote=" + NoMineEmote + ", "
          + "NoGlobalEmote=" + NoGlobalEmote + ", "
          + "NoAllEmote=" + NoAllEmote
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.EmoteMode) {
        PostUserFragment.EmoteMode that = (PostUserFragment.EmoteMode) o;
        return this.__typename.equals(that.__typename)
         && this.NoMineEmote == that.NoMineEmote
         && this.NoGlobalEmote == that.NoGlobalEmote
         && this.NoAllEmote == that.NoAllEmote;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with all three flags false, each flag step XORs in 1237. Setting any one
      // flag to true changes that step to 1231.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(NoMineEmote).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(NoGlobalEmote).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(NoAllEmote).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and the three flags by index.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.EmoteMode> {
      @Override
      public PostUserFragment.EmoteMode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean NoMineEmote = reader.readBoolean($responseFields[1]);
        final boolean NoGlobalEmote = reader.readBoolean($responseFields[2]);
        final boolean NoAllEmote = reader.readBoolean($responseFields[3]);
        return new PostUserFragment.EmoteMode(__typename, NoMineEmote, NoGlobalEmote, NoAllEmote);
      }
    }
  }

  /**
   * Holder for an optional livestream object whose fields all come from the StreamFragment spread.
   * It keeps __typename itself and delegates the rest to Fragments, which reads and writes at the
   * same object level rather than under a field name.
   */
  public static class Livestream {
    /**
     * Two identical __typename descriptors; this class uses only index 0.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    /**
     * Always present once built; it wraps the StreamFragment read from the same object.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Livestream(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * After the type name, the fragment's marshaller writes into the same writer, so its fields
     * sit beside __typename rather than in a nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.Livestream.this.__typename);
          PostUserFragment.Livestream.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Livestream{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.Livestream) {
        PostUserFragment.Livestream that = (PostUserFragment.Livestream) o;
        // Equality covers the type name and the wrapped fragment.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then hands the same reader to Fragments.Mapper so the fragment sees the
     * whole livestream object.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Livestream> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PostUserFragment.Livestream map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // There is no readObject here, because the fragment is not a separate response field.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PostUserFragment.Livestream(__typename, fragments);
      }
    }

    /**
     * Carries the required StreamFragment parsed from this object.
     */
    public static class Fragments {
      final StreamFragment streamFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(StreamFragment streamFragment) {
        this.streamFragment = Utils.checkNotNull(streamFragment, "streamFragment == null");
      }

      public StreamFragment streamFragment() {
        return this.streamFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment write its own fields at the current level.
            writer.writeFragment(PostUserFragment.Livestream.Fragments.this.streamFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "streamFragment=" + streamFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PostUserFragment.Livestream.Fragments) {
          PostUserFragment.Livestream.Fragments that = (PostUserFragment.Livestream.Fragments) o;
          return this.streamFragment.equals(that.streamFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.streamFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Livestream.Fragments> {
        /**
         * Single fragment descriptor keyed on __typename, used by readFragment below.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        /**
         * Created once per Fragments.Mapper and reused for every read.
         */
        final StreamFragment.Mapper streamFragmentFieldMapper = new StreamFragment.Mapper();

        @Override
        public PostUserFragment.Livestream.Fragments map(ResponseReader reader) {
          // readFragment runs the callback to build a StreamFragment from this object, and the
          // constructor on the next line rejects a null result.
          final StreamFragment streamFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<StreamFragment>() {
            @Override
            public StreamFragment read(ResponseReader reader) {
              return streamFragmentFieldMapper.map(reader);
            }
          });
          return new PostUserFragment.Livestream.Fragments(streamFragment);
        }
      }
    }
  }

  /**
   * Same layout as Livestream, but the hosted stream's fields come from the StreamHostFragment
   * spread. The object is optional at the top level (index 21).
   */
  public static class HostingLivestream {
    /**
     * The __typename entry is repeated as in Livestream; only index 0 is read or written.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HostingLivestream(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name first, then merges the StreamHostFragment fields into the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.HostingLivestream.this.__typename);
          PostUserFragment.HostingLivestream.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HostingLivestream{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.HostingLivestream) {
        PostUserFragment.HostingLivestream that = (PostUserFragment.HostingLivestream) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and passes the same reader on to build the fragment wrapper.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.HostingLivestream> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PostUserFragment.HostingLivestream map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PostUserFragment.HostingLivestream(__typename, fragments);
      }
    }

    /**
     * Required wrapper around the StreamHostFragment.
     */
    public static class Fragments {
      final StreamHostFragment streamHostFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(StreamHostFragment streamHostFragment) {
        this.streamHostFragment = Utils.checkNotNull(streamHostFragment, "streamHostFragment == null");
      }

      public StreamHostFragment streamHostFragment() {
        return this.streamHostFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to the fragment's own marshaller through writeFragment.
            writer.writeFragment(PostUserFragment.HostingLivestream.Fragments.this.streamHostFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "streamHostFragment=" + streamHostFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PostUserFragment.HostingLivestream.Fragments) {
          PostUserFragment.HostingLivestream.Fragments that = (PostUserFragment.HostingLivestream.Fragments) o;
          return this.streamHostFragment.equals(that.streamHostFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.streamHostFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<PostUserFragment.HostingLivestream.Fragments> {
        /**
         * Fragment descriptor used by readFragment.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final StreamHostFragment.Mapper streamHostFragmentFieldMapper = new StreamHostFragment.Mapper();

        @Override
        public PostUserFragment.HostingLivestream.Fragments map(ResponseReader reader) {
          // A null fragment result fails in the constructor below.
          final StreamHostFragment streamHostFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<StreamHostFragment>() {
            @Override
            public StreamHostFragment read(ResponseReader reader) {
              return streamHostFragmentFieldMapper.map(reader);
            }
          });
          return new PostUserFragment.HostingLivestream.Fragments(streamHostFragment);
        }
      }
    }
  }

  /**
   * Rerun details: a required list of entries plus two ints, startSecond and watchingCount. The
   * whole object is optional at the top level (index 22).
   */
  public static class Rerun {
    /**
     * Index 1 is a list descriptor, and indices 2 and 3 are ints. None is optional.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("entries", "entries", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("startSecond", "startSecond", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("watchingCount", "watchingCount", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final List<Entry> entries;

    final int startSecond;

    final int watchingCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list must not be null, but it may be empty, and its elements are not checked.
     */
    public Rerun(String __typename, List<Entry> entries, int startSecond,
        int watchingCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.entries = Utils.checkNotNull(entries, "entries == null");
      this.startSecond = startSecond;
      this.watchingCount = watchingCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Entry> entries() {
      return this.entries;
    }

    public int startSecond() {
      return this.startSecond;
    }

    public int watchingCount() {
      return this.watchingCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.Rerun.this.__typename);
          // The raw List is cast back to Entry, and each entry is written as one object through
          // its own marshaller.
          writer.writeList($responseFields[1], PostUserFragment.Rerun.this.entries, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Entry $item : (List<Entry>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeInt($responseFields[2], PostUserFragment.Rerun.this.startSecond);
          writer.writeInt($responseFields[3], PostUserFragment.Rerun.this.watchingCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rerun{"
          + "__typename=" + __typename + ", "
          + "entries=" + entries + ", "
          + "startSecond=" + startSecond + ", "
          + "watchingCount=" + watchingCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.Rerun) {
        PostUserFragment.Rerun that = (PostUserFragment.Rerun) o;
        // List equality compares entries pairwise in order, so the same entries in a different
        // order are not equal.
        return this.__typename.equals(that.__typename)
         && this.entries.equals(that.entries)
         && this.startSecond == that.startSecond
         && this.watchingCount == that.watchingCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // List.hashCode also depends on element order, which keeps it consistent with equals.
        h ^= this.entries.hashCode();
        h *= 1000003;
        h ^= this.startSecond;
        h *= 1000003;
        h ^= this.watchingCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one Entry.Mapper, reused for each list element.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Rerun> {
      final Entry.Mapper entryFieldMapper = new Entry.Mapper();

      @Override
      public PostUserFragment.Rerun map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader callback runs once per element and maps each one through
        // entryFieldMapper.
        final List<Entry> entries = reader.readList($responseFields[1], new ResponseReader.ListReader<Entry>() {
          @Override
          public Entry read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Entry>() {
              @Override
              public Entry read(ResponseReader reader) {
                return entryFieldMapper.map(reader);
              }
            });
          }
        });
        final int startSecond = reader.readInt($responseFields[2]);
        final int watchingCount = reader.readInt($responseFields[3]);
        // startSecond and watchingCount are passed on as read, with no range check.
        return new PostUserFragment.Rerun(__typename, entries, startSecond, watchingCount);
      }
    }
  }

  /**
   * One element of Rerun.entries: a type name and an optional pastbroadcast.
   */
  public static class Entry {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("pastbroadcast", "pastbroadcast", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Pastbroadcast pastbroadcast;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Entry(String __typename, Pastbroadcast pastbroadcast) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // pastbroadcast may be null and is stored without a check.
      this.pastbroadcast = pastbroadcast;
    }

    public String __typename() {
      return this.__typename;
    }

    public Pastbroadcast pastbroadcast() {
      return this.pastbroadcast;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.Entry.this.__typename);
          // A null pastbroadcast is written with a null marshaller, as for the optional top-level
          // objects.
          writer.writeObject($responseFields[1], PostUserFragment.Entry.this.pastbroadcast != null ? PostUserFragment.Entry.this.pastbroadcast.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Entry{"
          + "__typename=" + __typename + ", "
          + "pastbroadcast=" + pastbroadcast
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.Entry) {
        PostUserFragment.Entry that = (PostUserFragment.Entry) o;
        // Uses a null-aware comparison because pastbroadcast is optional.
        return this.__typename.equals(that.__typename)
         && (this.pastbroadcast == null ? that.pastbroadcast == null : this.pastbroadcast.equals(that.pastbroadcast));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // A null pastbroadcast contributes 0 to the hash.
        h ^= (pastbroadcast == null) ? 0 : pastbroadcast.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Entry> {
      final Pastbroadcast.Mapper pastbroadcastFieldMapper = new Pastbroadcast.Mapper();

      @Override
      public PostUserFragment.Entry map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested object is mapped only through the callback, and its result, null included,
        // goes to the constructor.
        final Pastbroadcast pastbroadcast = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Pastbroadcast>() {
          @Override
          public Pastbroadcast read(ResponseReader reader) {
            return pastbroadcastFieldMapper.map(reader);
          }
        });
        return new PostUserFragment.Entry(__typename, pastbroadcast);
      }
    }
  }

  /**
   * Past broadcast inside a rerun entry, whose content comes from the RerunFragment spread. It
   * uses the same two-part layout as Livestream.
   */
  public static class Pastbroadcast {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Pastbroadcast(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.Pastbroadcast.this.__typename);
          // Writes the RerunFragment fields into the same object after the type name.
          PostUserFragment.Pastbroadcast.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Pastbroadcast{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.Pastbroadcast) {
        PostUserFragment.Pastbroadcast that = (PostUserFragment.Pastbroadcast) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Pastbroadcast> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PostUserFragment.Pastbroadcast map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read from the same reader, not from a separate field.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PostUserFragment.Pastbroadcast(__typename, fragments);
      }
    }

    /**
     * Required wrapper around the RerunFragment.
     */
    public static class Fragments {
      final RerunFragment rerunFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(RerunFragment rerunFragment) {
        this.rerunFragment = Utils.checkNotNull(rerunFragment, "rerunFragment == null");
      }

      public RerunFragment rerunFragment() {
        return this.rerunFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(PostUserFragment.Pastbroadcast.Fragments.this.rerunFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "rerunFragment=" + rerunFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PostUserFragment.Pastbroadcast.Fragments) {
          PostUserFragment.Pastbroadcast.Fragments that = (PostUserFragment.Pastbroadcast.Fragments) o;
          return this.rerunFragment.equals(that.rerunFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.rerunFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Pastbroadcast.Fragments> {
        /**
         * Fragment descriptor used by readFragment.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final RerunFragment.Mapper rerunFragmentFieldMapper = new RerunFragment.Mapper();

        @Override
        public PostUserFragment.Pastbroadcast.Fragments map(ResponseReader reader) {
          // Builds the RerunFragment through the reused rerunFragmentFieldMapper, and the
          // constructor rejects a null result.
          final RerunFragment rerunFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RerunFragment>() {
            @Override
            public RerunFragment read(ResponseReader reader) {
              return rerunFragmentFieldMapper.map(reader);
            }
          });
          return new PostUserFragment.Pastbroadcast.Fragments(rerunFragment);
        }
      }
    }
  }

  /**
   * One element of recentDonations, carrying a type name and a DonationFragment spread. Each
   * element is a required wrapper, even though the list may be empty.
   */
  public static class RecentDonation {
    /**
     * This class uses only index 0.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RecentDonation(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The DonationFragment fields follow the type name in the same writer.
          writer.writeString($responseFields[0], PostUserFragment.RecentDonation.this.__typename);
          PostUserFragment.RecentDonation.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecentDonation{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.RecentDonation) {
        PostUserFragment.RecentDonation that = (PostUserFragment.RecentDonation) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Every list element read by the outer Mapper goes through that Mapper's single
     * recentDonationFieldMapper instance of this class.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.RecentDonation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PostUserFragment.RecentDonation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Hands the same reader to the fragment mapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PostUserFragment.RecentDonation(__typename, fragments);
      }
    }

    /**
     * Required wrapper around the DonationFragment.
     */
    public static class Fragments {
      final DonationFragment donationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(DonationFragment donationFragment) {
        this.donationFragment = Utils.checkNotNull(donationFragment, "donationFragment == null");
      }

      public DonationFragment donationFragment() {
        return this.donationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(PostUserFragment.RecentDonation.Fragments.this.donationFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "donationFragment=" + donationFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PostUserFragment.RecentDonation.Fragments) {
          PostUserFragment.RecentDonation.Fragments that = (PostUserFragment.RecentDonation.Fragments) o;
          return this.donationFragment.equals(that.donationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.donationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<PostUserFragment.RecentDonation.Fragments> {
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final DonationFragment.Mapper donationFragmentFieldMapper = new DonationFragment.Mapper();

        @Override
        public PostUserFragment.RecentDonation.Fragments map(ResponseReader reader) {
          // The constructor on the next line rejects a null DonationFragment.
          final DonationFragment donationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DonationFragment>() {
            @Override
            public DonationFragment read(ResponseReader reader) {
              return donationFragmentFieldMapper.map(reader);
            }
          });
          return new PostUserFragment.RecentDonation.Fragments(donationFragment);
        }
      }
    }
  }

  /**
   * An ongoing gift subscription: a required gifter and an int count, inside an object that is
   * itself optional at the top level (index 27).
   */
  public static class OngoingGiftSub {
    /**
     * gifter is an object descriptor and count an int; neither is optional.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("gifter", "gifter", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Gifter gifter;

    final int count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * gifter is checked, and count is a primitive.
     */
    public OngoingGiftSub(String __typename, Gifter gifter, int count) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.gifter = Utils.checkNotNull(gifter, "gifter == null");
      this.count = count;
    }

    public String __typename() {
      return this.__typename;
    }

    public Gifter gifter() {
      return this.gifter;
    }

    public int count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.OngoingGiftSub.this.__typename);
          // gifter is required, so its marshaller is called without a guard.
          writer.writeObject($responseFields[1], PostUserFragment.OngoingGiftSub.this.gifter.marshaller());
          writer.writeInt($responseFields[2], PostUserFragment.OngoingGiftSub.this.count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OngoingGiftSub{"
          + "__typename=" + __typename + ", "
          + "gifter=" + gifter + ", "
          + "count=" + count
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.OngoingGiftSub) {
        PostUserFragment.OngoingGiftSub that = (PostUserFragment.OngoingGiftSub) o;
        // All fields are required, and count is compared with ==.
        return this.__typename.equals(that.__typename)
         && this.gifter.equals(that.gifter)
         && this.count == that.count;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.gifter.hashCode();
        h *= 1000003;
        // count is mixed in last as a raw int.
        h ^= this.count;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reuses one Gifter.Mapper for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.OngoingGiftSub> {
      final Gifter.Mapper gifterFieldMapper = new Gifter.Mapper();

      @Override
      public PostUserFragment.OngoingGiftSub map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The gifter object is read through the callback, and a null result fails in the
        // constructor below.
        final Gifter gifter = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Gifter>() {
          @Override
          public Gifter read(ResponseReader reader) {
            return gifterFieldMapper.map(reader);
          }
        });
        final int count = reader.readInt($responseFields[2]);
        return new PostUserFragment.OngoingGiftSub(__typename, gifter, count);
      }
    }
  }

  /**
   * The user who started the gift subscription. Apart from __typename, its content is the
   * UserFragment spread, handled as in Livestream.
   */
  public static class Gifter {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Gifter(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PostUserFragment.Gifter.this.__typename);
          // The UserFragment fields are merged into the gifter object after the type name.
          PostUserFragment.Gifter.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Gifter{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostUserFragment.Gifter) {
        PostUserFragment.Gifter that = (PostUserFragment.Gifter) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Gifter> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PostUserFragment.Gifter map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment reads from the same reader as the gifter object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PostUserFragment.Gifter(__typename, fragments);
      }
    }

    /**
     * Required wrapper around the UserFragment.
     */
    public static class Fragments {
      final UserFragment userFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(UserFragment userFragment) {
        this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
      }

      public UserFragment userFragment() {
        return this.userFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes its own fields at the current level.
            writer.writeFragment(PostUserFragment.Gifter.Fragments.this.userFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "userFragment=" + userFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PostUserFragment.Gifter.Fragments) {
          PostUserFragment.Gifter.Fragments that = (PostUserFragment.Gifter.Fragments) o;
          return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.userFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<PostUserFragment.Gifter.Fragments> {
        /**
         * Fragment descriptor used by readFragment.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final UserFragment.Mapper userFragmentFieldMapper = new UserFragment.Mapper();

        @Override
        public PostUserFragment.Gifter.Fragments map(ResponseReader reader) {
          // Maps the gifter object as a UserFragment, and the constructor rejects a null result.
          final UserFragment userFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UserFragment>() {
            @Override
            public UserFragment read(ResponseReader reader) {
              return userFragmentFieldMapper.map(reader);
            }
          });
          return new PostUserFragment.Gifter.Fragments(userFragment);
        }
      }
    }
  }
}
