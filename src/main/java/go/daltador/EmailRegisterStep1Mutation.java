/*
 * Describes one GraphQL mutation for the first step of email registration: it holds four required
 * input strings, the query text sent to the server, and the classes that turn the response into
 * immutable objects. Callers create it through the constructor or through builder(), which both
 * produce a Variables instance whose marshaller writes the four values. Responses are read top
 * down, with Data.Mapper calling RegisterWithEmailStep1.Mapper, then Err.Mapper, then
 * Err.Fragments.Mapper, and finally ErrorFragment.Mapper. Every response class is immutable and
 * caches its toString and hashCode results after their first call.
 */
package go.daltador;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.fragment.ErrorFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can hand back its
 * argument unchanged.
 */
public final class EmailRegisterStep1Mutation implements Mutation<EmailRegisterStep1Mutation.Data, EmailRegisterStep1Mutation.Data
, EmailRegisterStep1Mutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a constant and is not derived from
   * QUERY_DOCUMENT at run time, so editing the query text does not change it.
   */
  public static final String OPERATION_ID = "ae6ac74b7e439cba1346f501ebccac8f98adbea3aa65158fad1b6b2a8359e10f";
  
  /**
   * The four variables are all declared non-null String. deviceType is written into the text as
   * the literal ANDROID rather than as a variable, so callers cannot change it. The ErrorFragment
   * definition is appended because a GraphQL document must define every fragment it spreads.
   * __typename is selected at each level because the mappers read it as a required field.
   */
  public static final String QUERY_DOCUMENT = "mutation EmailRegisterStep1($email: String!, $code: String!, $password: String!,"
      + " $recaptchaToken: String!) {\n"
      + "  registerWithEmailStep1(email: $email, code: $code, password: $password, "
      + "recaptchaToken: $recaptchaToken, deviceType: ANDROID) {\n"
      + "    __typename\n"
      + "    emailToken\n"
      + "    err {\n"
      + "      __typename\n"
      + "      ...ErrorFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment ErrorFragment on Error {\n"
      + "  __typename\n"
      + "  code\n"
      + "  message\n"
      + "}";
  
  /**
   * The returned name must match the operation name declared at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "EmailRegisterStep1";
    }
  };
  
  private final EmailRegisterStep1Mutation.Variables variables;
  
  /**
   * All four values are checked here because the Variables constructor does no checks of its own.
   * A null value throws with the message shown. Empty strings pass the checks.
   */
  public EmailRegisterStep1Mutation(@NotNull String email, @NotNull String code, @NotNull String password,
      @NotNull String recaptchaToken) {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(code, "code == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(recaptchaToken, "recaptchaToken == null");
    // Built once, so every call to variables() returns the same instance.
    variables = new EmailRegisterStep1Mutation.Variables(email, code, password, recaptchaToken);
  }
  
  @Override
  public EmailRegisterStep1Mutation.Variables variables() {
    return variables;
  }
  
  @Override
  public ResponseFieldMapper<EmailRegisterStep1Mutation.Data> responseFieldMapper() {
    // A new mapper is returned on each call, and it holds only child mappers with no per-response
    // state.
    return new EmailRegisterStep1Mutation.Data.Mapper();
  }
  
  @Override
  public EmailRegisterStep1Mutation.Data wrapData(EmailRegisterStep1Mutation.Data data) {
    return data;
  }
  
  /**
   * Alternative to the constructor for callers who set the values one by one; the null checks are
   * delayed until build().
   */
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  @Override
  public String operationId() {
    return OPERATION_ID;
  }
  
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public static class Data implements Operation.Data {
    /**
     * Descriptor for the single root field, used by both the marshaller and the mapper. Its
     * argument map mirrors the call in QUERY_DOCUMENT. The four entries of kind Variable take
     * their values from the operation variable with the given name, while deviceType carries the
     * literal ANDROID. The map is sized for five entries. The false flag marks the field as
     * non-null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField
            .forObject("registerWithEmailStep1", "registerWithEmailStep1",
                new UnmodifiableMapBuilder<String, Object>(5)
                    .put("email", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "email")
                        .build())
                    .put("code", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "code")
                        .build())
                    .put("password", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "password")
                        .build())
                    .put("recaptchaToken", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "recaptchaToken")
                        .build())
                    .put("deviceType", "ANDROID")
                    .build(), false, Collections.<ResponseField.Condition>emptyList())};
    
    /**
     * Never null, because the constructor rejects null; as a result, a response whose root object
     * maps to null fails when Data is built.
     */
    @NotNull
    final EmailRegisterStep1Mutation.RegisterWithEmailStep1 registerWithEmailStep1;
    
    /**
     * This cache and the hash fields below are transient, so they are left out of serialization.
     * They are volatile, so a value computed on one thread is seen by the others. Because every
     * field they depend on is final, a cached value never goes stale.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    /**
     * A separate flag is needed because 0 is a valid hash and cannot serve as an "not yet
     * computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(@NotNull EmailRegisterStep1Mutation.RegisterWithEmailStep1 registerWithEmailStep1) {
      this.registerWithEmailStep1 = Utils.checkNotNull(registerWithEmailStep1, "registerWithEmailStep1 == null");
    }
    
    @NotNull
    public EmailRegisterStep1Mutation.RegisterWithEmailStep1 registerWithEmailStep1() {
      return this.registerWithEmailStep1;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the root object by handing the child's marshaller to the writer, which nests
          // its fields under registerWithEmailStep1.
          writer.writeObject($responseFields[0], registerWithEmailStep1.marshaller());
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        // Built once; the concatenation calls the child's toString, which caches its own result
        // too.
        $toString = "Data{"
            + "registerWithEmailStep1=" + registerWithEmailStep1
            + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Data is not final, so instanceof also accepts subclasses.
      if (o instanceof EmailRegisterStep1Mutation.Data) {
        EmailRegisterStep1Mutation.Data that = (EmailRegisterStep1Mutation.Data) o;
        return this.registerWithEmailStep1.equals(that.registerWithEmailStep1);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starting from 1, multiplying gives 1000003, and the child's hash is XORed in. For
        // example, a child hash of 5 gives 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= registerWithEmailStep1.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<EmailRegisterStep1Mutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final EmailRegisterStep1Mutation.RegisterWithEmailStep1.Mapper
          registerWithEmailStep1FieldMapper =
          new EmailRegisterStep1Mutation.RegisterWithEmailStep1.Mapper();
      
      @Override
      public EmailRegisterStep1Mutation.Data map(ResponseReader reader) {
        // The reader passed to the callback is scoped to the registerWithEmailStep1 object, so the
        // child mapper resolves its own descriptors against that object.
        final EmailRegisterStep1Mutation.RegisterWithEmailStep1 registerWithEmailStep1 = reader
            .readObject($responseFields[0], new ResponseReader.ObjectReader<EmailRegisterStep1Mutation.RegisterWithEmailStep1>() {
          @Override
          public EmailRegisterStep1Mutation.RegisterWithEmailStep1 read(ResponseReader reader) {
            return registerWithEmailStep1FieldMapper.map(reader);
          }
        });
        return new EmailRegisterStep1Mutation.Data(registerWithEmailStep1);
      }
    }
  }
  
  /**
   * Payload of the mutation: an email token, an error, both, or neither. Both fields are nullable,
   * and the code does not require that exactly one of them is set.
   */
  public static class RegisterWithEmailStep1 {
    /**
     * Position matters, because the marshaller and the mapper refer to these descriptors by index
     * 0, 1 and 2. A true flag marks emailToken and err as nullable.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forString("emailToken", "emailToken", null, true, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forObject("err", "err", null, true, Collections
            .<ResponseField.Condition>emptyList())};
    
    @NotNull
    final String __typename;
    
    @Nullable
    final String emailToken;
    
    @Nullable
    final EmailRegisterStep1Mutation.Err err;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public RegisterWithEmailStep1(@NotNull String __typename, @Nullable String emailToken,
        @Nullable EmailRegisterStep1Mutation.Err err) {
      // Only __typename is checked; a null emailToken or err is stored as is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.emailToken = emailToken;
      this.err = err;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Nullable
    public String emailToken() {
      return this.emailToken;
    }
    
    @Nullable
    public EmailRegisterStep1Mutation.Err err() {
      return this.err;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], emailToken);
          // A null err is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[2], err != null ? err.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RegisterWithEmailStep1{"
            + "__typename=" + __typename + ", "
            + "emailToken=" + emailToken + ", "
            + "err=" + err
            + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EmailRegisterStep1Mutation.RegisterWithEmailStep1) {
        EmailRegisterStep1Mutation.RegisterWithEmailStep1 that = (EmailRegisterStep1Mutation.RegisterWithEmailStep1) o;
        // Null fields are compared so that two nulls count as equal and a null never equals a
        // non-null value.
        return this.__typename.equals(that.__typename)
            && (this.emailToken == null ? that.emailToken == null : this.emailToken.equals(that.emailToken))
            && (this.err == null ? that.err == null : this.err.equals(that.err));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Three multiply-and-XOR rounds, with each null field contributing 0 and int overflow
      // wrapping silently. For a __typename of "A" (hash 65), the first round gives 1000003 ^ 65 =
      // 999938.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (emailToken == null) ? 0 : emailToken.hashCode();
        h *= 1000003;
        h ^= (err == null) ? 0 : err.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<EmailRegisterStep1Mutation.RegisterWithEmailStep1> {
      final EmailRegisterStep1Mutation.Err.Mapper errFieldMapper = new EmailRegisterStep1Mutation.Err.Mapper();
      
      @Override
      public EmailRegisterStep1Mutation.RegisterWithEmailStep1 map(ResponseReader reader) {
        // Fields are read in descriptor order; __typename is required, so its descriptor is marked
        // non-null.
        final String __typename = reader.readString($responseFields[0]);
        final String emailToken = reader.readString($responseFields[1]);
        // The callback runs only when err holds an object, and the Err mapper then reads inside
        // it.
        final EmailRegisterStep1Mutation.Err err = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<EmailRegisterStep1Mutation.Err>() {
          @Override
          public EmailRegisterStep1Mutation.Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new EmailRegisterStep1Mutation.RegisterWithEmailStep1(__typename, emailToken, err);
      }
    }
  }
  
  /**
   * Error object returned by the mutation. Its code and message come only through the
   * ErrorFragment held in fragments.
   */
  public static class Err {
    /**
     * The second descriptor is a fragment entry keyed on __typename with the type condition Error.
     * The mapper uses it with readConditional so that the fragment mapper receives the object's
     * type name.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Error"))};
    
    @NotNull
    final String __typename;
    
    @NotNull
    private final EmailRegisterStep1Mutation.Err.Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Err(@NotNull String __typename, @NotNull EmailRegisterStep1Mutation.Err.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public EmailRegisterStep1Mutation.Err.Fragments fragments() {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written into the same writer, not into a nested object, because
          // spread fields sit directly inside the err object.
          fragments.marshaller().marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Err{"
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
      if (o instanceof EmailRegisterStep1Mutation.Err) {
        EmailRegisterStep1Mutation.Err that = (EmailRegisterStep1Mutation.Err) o;
        // Equal only when both the type name and the wrapped fragment are equal.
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Holder for the fragments spread into err, which is only ErrorFragment here.
     */
    public static class Fragments {
      @NotNull
      final ErrorFragment errorFragment;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(@NotNull ErrorFragment errorFragment) {
        this.errorFragment = Utils.checkNotNull(errorFragment, "errorFragment == null");
      }
      
      @NotNull
      public ErrorFragment errorFragment() {
        return this.errorFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (errorFragment != null) {
              errorFragment.marshaller().marshal(writer);
            }
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "errorFragment=" + errorFragment
              + "}";
        }
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof EmailRegisterStep1Mutation.Err.Fragments) {
          EmailRegisterStep1Mutation.Err.Fragments that = (EmailRegisterStep1Mutation.Err.Fragments) o;
          // The comparison is delegated to ErrorFragment.equals.
          return this.errorFragment.equals(that.errorFragment);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Same scheme as Data: 1000003 XOR the fragment's hash.
          h ^= errorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements FragmentResponseFieldMapper<EmailRegisterStep1Mutation.Err.Fragments> {
        final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();
        
        @Override
        @NotNull
        public EmailRegisterStep1Mutation.Err.Fragments map(ResponseReader reader, @NotNull String conditionalType) {
          ErrorFragment errorFragment = null;
          if (ErrorFragment.POSSIBLE_TYPES.contains(conditionalType)) {
            errorFragment = errorFragmentFieldMapper.map(reader);
          }
          return new EmailRegisterStep1Mutation.Err.Fragments(Utils.checkNotNull(errorFragment, "errorFragment == null"));
        }
      }
    }
    
    public static final class Mapper implements ResponseFieldMapper<EmailRegisterStep1Mutation.Err> {
      /**
       * Created once per Err.Mapper and reused for every map call.
       */
      final EmailRegisterStep1Mutation.Err.Fragments.Mapper fragmentsFieldMapper = new EmailRegisterStep1Mutation.Err.Fragments.Mapper();
      
      @Override
      public EmailRegisterStep1Mutation.Err map(ResponseReader reader) {
        // __typename is read first. readConditional then passes the type name to the callback,
        // which forwards it to the fragments mapper.
        final String __typename = reader.readString($responseFields[0]);
        final EmailRegisterStep1Mutation.Err.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<EmailRegisterStep1Mutation.Err.Fragments>() {
          @Override
          public EmailRegisterStep1Mutation.Err.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new EmailRegisterStep1Mutation.Err(__typename, fragments);
      }
    }
  }
  
  /**
   * Input values for the mutation, exposed both as a map and through a marshaller. Both use the
   * same four keys, which must match the variable names in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String email;
    
    @NotNull
    private final String code;
    
    @NotNull
    private final String password;
    
    @NotNull
    private final String recaptchaToken;
    
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists email, code, password and
     * recaptchaToken in that order. Being transient, the map is left out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    /**
     * Package-private with no null checks; it relies on the outer constructor having checked every
     * argument.
     */
    Variables(@NotNull String email, @NotNull String code, @NotNull String password,
        @NotNull String recaptchaToken) {
      this.email = email;
      this.code = code;
      this.password = password;
      this.recaptchaToken = recaptchaToken;
      this.valueMap.put("email", email);
      this.valueMap.put("code", code);
      this.valueMap.put("password", password);
      this.valueMap.put("recaptchaToken", recaptchaToken);
    }
    
    @NotNull
    public String email() {
      return email;
    }
    
    @NotNull
    public String code() {
      return code;
    }
    
    @NotNull
    public String password() {
      return password;
    }
    
    @NotNull
    public String recaptchaToken() {
      return recaptchaToken;
    }
    
    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace entries in the backing map.
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("email", email);
          writer.writeString("code", code);
          writer.writeString("password", password);
          writer.writeString("recaptchaToken", recaptchaToken);
        }
      };
    }
  }
  
  /**
   * Mutable builder: the setters accept any value, including null, and a later call to the same
   * setter replaces the earlier value. Each setter returns the same builder so calls can be
   * chained.
   */
  public static final class Builder {
    @NotNull
    private String email;
    
    @NotNull
    private String code;
    
    @NotNull
    private String password;
    
    @NotNull
    private String recaptchaToken;
    
    /**
     * Package-private; outside code obtains an instance through
     * EmailRegisterStep1Mutation.builder().
     */
    Builder() {
    }
    
    public Builder email(@NotNull String email) {
      this.email = email;
      return this;
    }
    
    public Builder code(@NotNull String code) {
      this.code = code;
      return this;
    }
    
    public Builder password(@NotNull String password) {
      this.password = password;
      return this;
    }
    
    public Builder recaptchaToken(@NotNull String recaptchaToken) {
      this.recaptchaToken = recaptchaToken;
      return this;
    }
    
    /**
     * Fails on the first unset or null field, checked in the order email, code, password,
     * recaptchaToken. The constructor repeats the checks. Each call creates a new mutation from
     * the builder's current values.
     */
    public EmailRegisterStep1Mutation build() {
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(code, "code == null");
      Utils.checkNotNull(password, "password == null");
      Utils.checkNotNull(recaptchaToken, "recaptchaToken == null");
      return new EmailRegisterStep1Mutation(email, code, password, recaptchaToken);
    }
  }
}
