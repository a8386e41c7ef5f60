/*
 * Defines a GraphQL mutation for the Apollo client that sends one string variable, hash, and maps
 * the reply into a tree of value objects with final fields. A caller creates the operation with
 * the constructor or the Builder, the client sends QUERY_DOCUMENT together with Variables, and the
 * parse methods hand the reply to Data.Mapper. Data.Mapper calls SignURLGenerate.Mapper, which
 * calls Err.Mapper and Fragments.Mapper when an err object is present. Each value class keeps a
 * responseFields array that both its Mapper and its marshaller index, so reading and writing use
 * the same fields in the same order. The reply carries an optional url and an optional err holding
 * an ErrorFragment.
 */
package go.daltador;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

import go.daltador.fragment.ErrorFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SignURLGenerateMutation implements Mutation<SignURLGenerateMutation.Data, SignURLGenerateMutation.Data, SignURLGenerateMutation.Variables> {
  public static final String OPERATION_ID = "011fab06333545489b5a54323280e1585240cb3e6c4803cd5c31170d9734bc3b";

  /**
   * Declares one required String variable $hash and spreads ErrorFragment inside err, so the
   * fragment definition travels in the same text; the minified form is built once when the class
   * loads and is shared by every instance.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SignURLGenerate($hash: String!) {\n"
        + "  signURLGenerate(hash: $hash) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      ...ErrorFragment\n"
        + "    }\n"
        + "    url\n"
        + "  }\n"
        + "}\n"
        + "fragment ErrorFragment on Error {\n"
        + "  __typename\n"
        + "  code\n"
        + "  message\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must match the operation name declared in QUERY_DOCUMENT.
      return "SignURLGenerate";
    }
  };

  private final SignURLGenerateMutation.Variables variables;

  /**
   * Rejects a null hash up front, since the document declares $hash as String! and Variables
   * stores the value without checking it.
   */
  public SignURLGenerateMutation(String hash) {
    Utils.checkNotNull(hash, "hash == null");
    variables = new SignURLGenerateMutation.Variables(hash);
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
  public SignURLGenerateMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SignURLGenerateMutation.Data> responseFieldMapper() {
    return new SignURLGenerateMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SignURLGenerateMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the reply against this operation, whose responseFieldMapper supplies Data.Mapper to
    // build the Data tree; all the other parse overloads end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SignURLGenerateMutation.Data> parse(
      ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the ByteString form can reuse the BufferedSource
    // parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SignURLGenerateMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SignURLGenerateMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters tipe) {
    // This overload and the no-argument one fix both flags at false and true; the three-argument
    // overload lets a caller choose them.
    return OperationRequestBodyComposer.compose(this, false, true, tipe);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean b, boolean b1, ScalarTypeAdapters tipe) {
    return OperationRequestBodyComposer.compose(this, b, b1, tipe);
  }

  @Override
  public SignURLGenerateMutation.Data wrapData(SignURLGenerateMutation.Data data) {
    // Data is also the wrapped type parameter, so no conversion is needed and the same instance is
    // returned.
    return data;
  }

  /**
   * Holds the single variable in two forms: valueMap for code that looks variables up by name, and
   * marshaller for writing them into the request body.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and filled only in the constructor, so it always holds exactly one entry,
     * hash.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String hash;

    Variables(String hash) {
      this.hash = hash;
      this.valueMap.put("hash", hash);
    }

    public String hash() {
      return hash;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view so callers cannot change the variables the request will send.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must stay hash to match the $hash variable declared in QUERY_DOCUMENT.
          writer.writeString("hash", hash);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map {hash: {kind: Variable, variableName: hash}} binds the field's hash
     * argument to the operation variable $hash; the false flag marks the field non-optional, which
     * matches the null check in the constructor.
     */
    static final ResponseField[] responseFields = new ResponseField[] {
        ResponseField.forObject("signURLGenerate", "signURLGenerate", new UnmodifiableMapBuilder<String, Object>(1)
          .put("hash", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "hash").build())
          .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final SignURLGenerateMutation.SignURLGenerate signURLGenerate;

    /**
     * Computed at most once per instance, because every field is final and the text cannot change
     * after construction.
     */
    private volatile String toStringCache;

    private volatile int hashCodeCache;

    /**
     * Set after hashCodeCache, and both are volatile, so a thread that reads true also sees the
     * stored hash; two threads racing may both compute it, which only repeats the same value.
     */
    private volatile boolean hashCodeMemoized;

    public Data(SignURLGenerateMutation.SignURLGenerate signURLGenerate) {
      this.signURLGenerate = Utils.checkNotNull(signURLGenerate, "signURLGenerate == null");
    }

    public SignURLGenerateMutation.SignURLGenerate signURLGenerate() {
      return this.signURLGenerate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the signURLGenerate key and lets the SignURLGenerate
          // marshaller fill in its contents.
          writer.writeObject(responseFields[0], signURLGenerate.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "signURLGenerate=" + signURLGenerate
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignURLGenerateMutation.Data) {
        SignURLGenerateMutation.Data that = (SignURLGenerateMutation.Data) o;
        return this.signURLGenerate.equals(that.signURLGenerate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // Example: an inner hash of 5 gives (1 * 1000003) ^ 5 = 1000006; for larger values the
        // multiplications wrap around as ordinary int arithmetic.
        h *= 1000003;
        h ^= signURLGenerate.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<SignURLGenerateMutation.Data> {
      /**
       * Created once per Mapper and reused for every reply that Mapper reads.
       */
      final SignURLGenerateMutation.SignURLGenerate.Mapper signURLGenerateFieldMapper = new SignURLGenerateMutation.SignURLGenerate.Mapper();

      @Override
      public SignURLGenerateMutation.Data map(ResponseReader reader) {
        // The ObjectReader receives a reader positioned on the nested object, so
        // SignURLGenerate.Mapper sees only that object's fields.
        final SignURLGenerateMutation.SignURLGenerate signURLGenerate = reader.<SignURLGenerateMutation.SignURLGenerate>readObject(responseFields[0], new ResponseReader.ObjectReader<SignURLGenerateMutation.SignURLGenerate>() {
          @Override
          public SignURLGenerateMutation.SignURLGenerate read(ResponseReader reader) {
            return signURLGenerateFieldMapper.map(reader);
          }
        });
        // The Data constructor rejects null, so a reply whose signURLGenerate is null ends in an
        // exception rather than an empty Data.
        return new SignURLGenerateMutation.Data(signURLGenerate);
      }
    }
  }

  public static class SignURLGenerate {
    /**
     * __typename is non-optional, while err and url carry the optional flag and either may be
     * null.
     */
    static final ResponseField[] responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("err", "err", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final SignURLGenerateMutation.Err err;

    final String url;

    private volatile String toStringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeMemoized;

    public SignURLGenerate(String __typename, SignURLGenerateMutation.Err err,
        String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Left unchecked because both schema fields are optional; equals, hashCode and the
      // marshaller all handle their null cases.
      this.err = err;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public SignURLGenerateMutation.Err err() {
      return this.err;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // Passes a null marshaller when err is absent, since calling marshaller() on a null err
          // would throw.
          writer.writeObject(responseFields[1], err != null ? err.marshaller() : null);
          writer.writeString(responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "SignURLGenerate{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "url=" + url
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignURLGenerateMutation.SignURLGenerate) {
        SignURLGenerateMutation.SignURLGenerate that = (SignURLGenerateMutation.SignURLGenerate) o;
        // __typename needs no null check because the constructor guarantees it; err and url count
        // as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && (this.err == null ? that.err == null : this.err.equals(that.err))
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, so objects without err or url still hash
        // consistently and agree with equals.
        h ^= (err == null) ? 0 : err.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<SignURLGenerateMutation.SignURLGenerate> {
      /**
       * Created once and reused each time this Mapper runs.
       */
      final SignURLGenerateMutation.Err.Mapper errFieldMapper = new SignURLGenerateMutation.Err.Mapper();

      @Override
      public SignURLGenerateMutation.SignURLGenerate map(ResponseReader reader) {
        // Fields are read in responseFields order, the same order the marshaller writes them.
        final String __typename = reader.readString(responseFields[0]);
        // When err is null in the reply, the ObjectReader is not called and err stays null.
        final SignURLGenerateMutation.Err err = reader.readObject(responseFields[1], new ResponseReader.ObjectReader<SignURLGenerateMutation.Err>() {
          @Override
          public SignURLGenerateMutation.Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        final String url = reader.readString(responseFields[2]);
        return new SignURLGenerateMutation.SignURLGenerate(__typename, err, url);
      }
    }
  }

  public static class Err {
    static final ResponseField[] responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the ErrorFragment data read from the err object itself; the fragment's fields sit
     * beside __typename, not under a key of their own.
     */
    private final SignURLGenerateMutation.Err.Fragments fragments;

    private volatile String toStringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeMemoized;

    public Err(String __typename,
        SignURLGenerateMutation.Err.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public SignURLGenerateMutation.Err.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // Lets the fragment write its fields straight into this object's writer, mirroring how
          // Err.Mapper reads them from the same reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Err{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignURLGenerateMutation.Err) {
        SignURLGenerateMutation.Err that = (SignURLGenerateMutation.Err) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<SignURLGenerateMutation.Err> {
      final SignURLGenerateMutation.Err.Fragments.Mapper fragmentsFieldMapper = new SignURLGenerateMutation.Err.Fragments.Mapper();

      @Override
      public SignURLGenerateMutation.Err map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // Passes the same reader, not a nested one, because the ...ErrorFragment spread places
        // code and message directly on err.
        final SignURLGenerateMutation.Err.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SignURLGenerateMutation.Err(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads applied to err; here there is one, ErrorFragment, and it is
     * required.
     */
    public static class Fragments {
      final ErrorFragment errorFragment;

      private volatile String toStringCache;

      private volatile int hashCodeCache;

      private volatile boolean hashCodeMemoized;

      public Fragments(ErrorFragment errorFragment) {
        this.errorFragment = Utils.checkNotNull(errorFragment, "errorFragment == null");
      }

      public ErrorFragment errorFragment() {
        return this.errorFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing err object instead of
            // nesting them.
            writer.writeFragment(errorFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "errorFragment=" + errorFragment
            + "}";
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SignURLGenerateMutation.Err.Fragments) {
          SignURLGenerateMutation.Err.Fragments that = (SignURLGenerateMutation.Err.Fragments) o;
          return this.errorFragment.equals(that.errorFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= errorFragment.hashCode();
          hashCodeCache = h;
          hashCodeMemoized = true;
        }
        return hashCodeCache;
      }

      public static final class Mapper implements ResponseFieldMapper<SignURLGenerateMutation.Err.Fragments> {
        /**
         * No type conditions are attached, matching the single ErrorFragment spread on err in
         * QUERY_DOCUMENT.
         */
        static final ResponseField[] responseFields = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();

        @Override
        public SignURLGenerateMutation.Err.Fragments map(ResponseReader reader) {
          final ErrorFragment errorFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<ErrorFragment>() {
            @Override
            public ErrorFragment read(ResponseReader reader) {
              return errorFragmentFieldMapper.map(reader);
            }
          });
          // A null fragment result is rejected by the Fragments constructor, so Err never holds an
          // empty Fragments.
          return new SignURLGenerateMutation.Err.Fragments(errorFragment);
        }
      }
    }
  }

  /**
   * Collects hash before construction; calling hash again replaces the earlier value, and only the
   * last one reaches build.
   */
  public static final class Builder {
    private String hash;

    Builder() {
    }

    public Builder hash(String hash) {
      this.hash = hash;
      return this;
    }

    public SignURLGenerateMutation build() {
      // Checks here as well, so a builder that never received hash fails with the same message as
      // the constructor.
      Utils.checkNotNull(hash, "hash == null");
      return new SignURLGenerateMutation(hash);
    }
  }
}
