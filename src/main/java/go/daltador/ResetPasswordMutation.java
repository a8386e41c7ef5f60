/*
 * Describes one GraphQL mutation that resets a password from an email, a code and a new password,
 * and converts between its variables, its request body and its typed response. Callers build it
 * with the constructor or the Builder, whose null checks run before Variables is created;
 * Variables then feeds both valueMap and marshaller with the same three strings. Every parse
 * overload ends in SimpleOperationResponseParser, which is given this operation and so runs
 * Data.Mapper, then ResetPasswordWithEmailCode.Mapper, then Fragments.Mapper, then
 * ErrorFragment.Mapper. Each response class holds final fields, lazily caches its toString and
 * hashCode, and has a marshaller that writes its fields back in the order the mappers read them.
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

public final class ResetPasswordMutation
  implements Mutation<ResetPasswordMutation.Data, ResetPasswordMutation.Data, ResetPasswordMutation.Variables>
{
  /**
   * Same literal that operationId returns; editing one without the other would make them disagree.
   */
  public static final String OPERATION_ID = "a942748f1074973f263cd5423ea2c5fdfe3d1db8339dccf4924ee92d6988c67c";
  
  /**
   * Minified once at class load; the ErrorFragment definition has to stay in this document because
   * the resetPasswordWithEmailCode selection spreads it, and the three $-variables must match the
   * names Variables writes.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation ResetPassword($email: String!, $code: String!, $newPassword: String!) {\n  resetPasswordWithEmailCode(email: $email, code: $code, newPassword: $newPassword) {\n    __typename\n    ...ErrorFragment\n  }\n}\nfragment ErrorFragment on Error {\n  __typename\n  code\n  message\n}");
  
  /**
   * Name reported by name(); it matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName()
  {
    public String name()
    {
      return "ResetPassword";
    }
  };
  private final Variables variables;
  
  /**
   * Rejects a null for any argument before building Variables, whose own constructor does no
   * checks, so the Variables built here never holds null.
   */
  public ResetPasswordMutation(String email, String code, String newPassword)
  {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(code, "code == null");
    Utils.checkNotNull(newPassword, "newPassword == null");
    this.variables = new Variables(email, code, newPassword);
  }
  
  public String operationId()
  {
    // Returns the literal itself rather than the OPERATION_ID constant.
    return "a942748f1074973f263cd5423ea2c5fdfe3d1db8339dccf4924ee92d6988c67c";
  }
  
  public String queryDocument()
  {
    return QUERY_DOCUMENT;
  }
  
  public Variables variables()
  {
    return this.variables;
  }
  
  public ResponseFieldMapper<Data> responseFieldMapper()
  {
    // A new mapper per call; the response parser uses it to turn the response's data object into
    // Data.
    return new Data.Mapper();
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  public OperationName name()
  {
    return OPERATION_NAME;
  }
  
  /**
   * The other parse overloads all end here, and the parser is handed this operation, so this
   * class's mappers decide the result.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
    throws IOException
  {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
    throws IOException
  {
    // Writes the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  public Response<Data> parse(BufferedSource source)
    throws IOException
  {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<Data> parse(ByteString byteString)
    throws IOException
  {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters)
  {
    // Defaults to no automatic persisted query and the full query text included, the same as the
    // three-argument overload called with false, true.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  public ByteString composeRequestBody()
  {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters)
  {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  /**
   * Data is both the response data type and the wrapped type, so no conversion is needed.
   */
  public Data wrapData(Data data)
  {
    return data;
  }
  
  /**
   * Holds the three mutation inputs in final fields that back the accessors and marshaller, while
   * valueMap keeps a parallel name-keyed copy.
   */
  public static final class Variables
    extends Operation.Variables
  {
    private final String email;
    private final String code;
    private final String newPassword;
    /**
     * LinkedHashMap keeps the insertion order email, code, newPassword.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    Variables(String email, String code, String newPassword)
    {
      this.email = email;
      this.code = code;
      this.newPassword = newPassword;
      // Keys repeat the variable names of QUERY_DOCUMENT, in the same order marshaller writes
      // them.
      this.valueMap.put("email", email);
      this.valueMap.put("code", code);
      this.valueMap.put("newPassword", newPassword);
    }
    
    public String email()
    {
      return this.email;
    }
    
    public String code()
    {
      return this.code;
    }
    
    public String newPassword()
    {
      return this.newPassword;
    }
    
    public Map<String, Object> valueMap()
    {
      // Returns a read-only view, so callers cannot change the map through it.
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    public InputFieldMarshaller marshaller()
    {
      return new InputFieldMarshaller()
      {
        public void marshal(InputFieldWriter writer)
          throws IOException
        {
          // Names written here are the keys of the request's variables object; they must equal
          // $email, $code and $newPassword in QUERY_DOCUMENT.
          writer.writeString("email", ResetPasswordMutation.Variables.this.email);
          writer.writeString("code", ResetPasswordMutation.Variables.this.code);
          writer.writeString("newPassword", ResetPasswordMutation.Variables.this.newPassword);
        }
      };
    }
  }
  
  public static class Data
    implements Operation.Data
  {
    /**
     * Single field description: the resetPasswordWithEmailCode object, each argument bound to the
     * like-named operation variable, and the true flag marks the field optional, so a null value
     * is accepted.
     */
    static final ResponseField[] $responseFields = { ResponseField.forObject("resetPasswordWithEmailCode", "resetPasswordWithEmailCode", new UnmodifiableMapBuilder<String, Object>(3).put("email", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "email").build()).put("code", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "code").build()).put("newPassword", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "newPassword").build()).build(), true, Collections.emptyList()) };
    final ResetPasswordMutation.ResetPasswordWithEmailCode resetPasswordWithEmailCode;
    /**
     * Caches filled on first use; volatile makes a filled value visible to other threads, and
     * since the data fields are final a race only computes the same value twice.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(ResetPasswordMutation.ResetPasswordWithEmailCode resetPasswordWithEmailCode)
    {
      this.resetPasswordWithEmailCode = resetPasswordWithEmailCode;
    }
    
    public ResetPasswordMutation.ResetPasswordWithEmailCode resetPasswordWithEmailCode()
    {
      return this.resetPasswordWithEmailCode;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          // Writes null for the field when no payload is held, instead of calling marshaller on
          // null.
          writer.writeObject(ResetPasswordMutation.Data.$responseFields[0], ResetPasswordMutation.Data.this.resetPasswordWithEmailCode != null ? ResetPasswordMutation.Data.this.resetPasswordWithEmailCode.marshaller() : null);
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("Data{resetPasswordWithEmailCode=" + this.resetPasswordWithEmailCode + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof Data))
      {
        Data that = (Data)o;
        // Null-aware comparison because the payload is optional.
        return this.resetPasswordWithEmailCode == null ? that.resetPasswordWithEmailCode == null : this.resetPasswordWithEmailCode.equals(that.resetPasswordWithEmailCode);
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        // With a null payload the result is 1 * 1000003 ^ 0 = 1000003; otherwise that constant is
        // XORed with the payload's hash.
        h *= 1000003;
        h ^= (this.resetPasswordWithEmailCode == null ? 0 : this.resetPasswordWithEmailCode.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<ResetPasswordMutation.Data>
    {
      /**
       * Created once per Data.Mapper and reused for every object this mapper reads.
       */
      final ResetPasswordMutation.ResetPasswordWithEmailCode.Mapper resetPasswordWithEmailCodeFieldMapper = new ResetPasswordMutation.ResetPasswordWithEmailCode.Mapper();
      
      public ResetPasswordMutation.Data map(ResponseReader reader)
      {
        // readObject passes a reader positioned inside the object to the ObjectReader; the result
        // may be null because the field is optional.
        ResetPasswordMutation.ResetPasswordWithEmailCode resetPasswordWithEmailCode = reader.readObject(ResetPasswordMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<ResetPasswordMutation.ResetPasswordWithEmailCode>()
        {
          public ResetPasswordMutation.ResetPasswordWithEmailCode read(ResponseReader reader)
          {
            return ResetPasswordMutation.Data.Mapper.this.resetPasswordWithEmailCodeFieldMapper.map(reader);
          }
        });
        return new ResetPasswordMutation.Data(resetPasswordWithEmailCode);
      }
    }
  }
  
  public static class ResetPasswordWithEmailCode
  {
    /**
     * Index 0 describes the non-null __typename string; only that entry is read or written below.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };
    final String __typename;
    private final Fragments fragments;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both arguments must be non-null; the mapper passes whatever it read, so a null from either
     * read fails here.
     */
    public ResetPasswordWithEmailCode(String __typename, Fragments fragments)
    {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public Fragments fragments()
    {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(ResetPasswordMutation.ResetPasswordWithEmailCode.$responseFields[0], ResetPasswordMutation.ResetPasswordWithEmailCode.this.__typename);
          // Fragment fields go into the same writer beside __typename, not into a nested object,
          // mirroring how Mapper reads them from the same reader.
          ResetPasswordMutation.ResetPasswordWithEmailCode.this.fragments.marshaller().marshal(writer);
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("ResetPasswordWithEmailCode{__typename=" + this.__typename + ", fragments=" + this.fragments + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof ResetPasswordWithEmailCode))
      {
        ResetPasswordWithEmailCode that = (ResetPasswordWithEmailCode)o;
        // No null checks are needed, since the constructor rejects null for both fields.
        return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        h *= 1000003;
        // Worked order: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, with int
        // multiplication wrapping on overflow, so swapping the fields changes the result.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<ResetPasswordMutation.ResetPasswordWithEmailCode>
    {
      final ResetPasswordMutation.ResetPasswordWithEmailCode.Fragments.Mapper fragmentsFieldMapper = new ResetPasswordMutation.ResetPasswordWithEmailCode.Fragments.Mapper();
      
      public ResetPasswordMutation.ResetPasswordWithEmailCode map(ResponseReader reader)
      {
        // Reads __typename first, then hands the same reader to the fragments mapper, which reads
        // the fragment's fields from this same object.
        String __typename = reader.readString(ResetPasswordMutation.ResetPasswordWithEmailCode.$responseFields[0]);
        ResetPasswordMutation.ResetPasswordWithEmailCode.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ResetPasswordMutation.ResetPasswordWithEmailCode(__typename, fragments);
      }
    }
    
    /**
     * Groups the named fragments spread on this object; here only ErrorFragment, which may not be
     * null.
     */
    public static class Fragments
    {
      final ErrorFragment errorFragment;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(ErrorFragment errorFragment)
      {
        this.errorFragment = Utils.checkNotNull(errorFragment, "errorFragment == null");
      }
      
      public ErrorFragment errorFragment()
      {
        return this.errorFragment;
      }
      
      public ResponseFieldMarshaller marshaller()
      {
        return new ResponseFieldMarshaller()
        {
          public void marshal(ResponseWriter writer)
          {
            // writeFragment merges the fragment's fields into the current object rather than
            // nesting them under a key.
            writer.writeFragment(ResetPasswordMutation.ResetPasswordWithEmailCode.Fragments.this.errorFragment.marshaller());
          }
        };
      }
      
      public String toString()
      {
        if (this.$toString == null) {
          this.$toString = ("Fragments{errorFragment=" + this.errorFragment + "}");
        }
        return this.$toString;
      }
      
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if ((o instanceof Fragments))
        {
          Fragments that = (Fragments)o;
          return this.errorFragment.equals(that.errorFragment);
        }
        return false;
      }
      
      public int hashCode()
      {
        if (!this.$hashCodeMemoized)
        {
          int h = 1;
          h *= 1000003;
          h ^= this.errorFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }
      
      public static final class Mapper
        implements ResponseFieldMapper<ResetPasswordMutation.ResetPasswordWithEmailCode.Fragments>
      {
        /**
         * Fragment pseudo-field keyed on __typename with an empty condition list, used only so
         * readFragment can read the ErrorFragment fields.
         */
        static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };
        final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();
        
        public ResetPasswordMutation.ResetPasswordWithEmailCode.Fragments map(ResponseReader reader)
        {
          // The reader hands its current object to errorFragmentFieldMapper; if this yields null,
          // the Fragments constructor fails on its null check.
          ErrorFragment errorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ErrorFragment>()
          {
            public ErrorFragment read(ResponseReader reader)
            {
              return ResetPasswordMutation.ResetPasswordWithEmailCode.Fragments.Mapper.this.errorFragmentFieldMapper.map(reader);
            }
          });
          return new ResetPasswordMutation.ResetPasswordWithEmailCode.Fragments(errorFragment);
        }
      }
    }
  }
  
  public static final class Builder
  {
    /**
     * Fields start null and the setters accept null; build is where they are checked.
     */
    private String email;
    private String code;
    private String newPassword;
    
    Builder() {}
    
    public Builder email(String email)
    {
      this.email = email;
      return this;
    }
    
    public Builder code(String code)
    {
      this.code = code;
      return this;
    }
    
    public Builder newPassword(String newPassword)
    {
      this.newPassword = newPassword;
      return this;
    }
    
    public ResetPasswordMutation build()
    {
      // Checks here give the same messages as the constructor, which checks again.
      Utils.checkNotNull(this.email, "email == null");
      Utils.checkNotNull(this.code, "code == null");
      Utils.checkNotNull(this.newPassword, "newPassword == null");
      return new ResetPasswordMutation(this.email, this.code, this.newPassword);
    }
  }
}
