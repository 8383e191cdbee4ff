/*
 * Holds a fixed set of compiler settings: six switches and three validation levels. The values
 * come from a Builder that records each one, and build() refuses to proceed until all nine are
 * set. Once built, the object cannot be changed. Its fields are read only through accessors that
 * override those of CompilerOptions. Equality and hashing go field by field, so two option sets
 * with the same values act as one key in a map or set.
 */
package dagger.internal.codegen;

import javax.tools.Diagnostic;

/**
 * The only constructor is private, so every instance comes from Builder.build(), which rejects any
 * unset value; each reference field here is therefore non-null.
 */
final class AutoValue_CompilerOptions extends CompilerOptions {

  /**
   * A primitive copy of the builder's Boolean; unboxing in the constructor is safe because build()
   * has already checked it for null.
   */
  private final boolean usesProducers;
  private final boolean experimentalAndroidMode;
  private final boolean writeProducerNameInToken;
  /**
   * One of three Diagnostic.Kind levels; equals() and hashCode() call methods on it directly and
   * rely on it never being null.
   */
  private final Diagnostic.Kind nullableValidationKind;
  private final Diagnostic.Kind privateMemberValidationKind;
  private final Diagnostic.Kind staticMemberValidationKind;
  private final boolean ignorePrivateAndStaticInjectionForComponent;
  /**
   * Compared with equals() and hashed like the Diagnostic.Kind fields, so it must also be
   * non-null.
   */
  private final ValidationType scopeCycleValidationType;
  private final boolean warnIfInjectionFactoryNotGeneratedUpstream;

  /**
   * Takes its arguments in the same order as the fields, and build() passes them in that order.
   * Swapping two parameters of the same type would compile but silently mix up settings.
   */
  private AutoValue_CompilerOptions(
      boolean usesProducers,
      boolean experimentalAndroidMode,
      boolean writeProducerNameInToken,
      Diagnostic.Kind nullableValidationKind,
      Diagnostic.Kind privateMemberValidationKind,
      Diagnostic.Kind staticMemberValidationKind,
      boolean ignorePrivateAndStaticInjectionForComponent,
      ValidationType scopeCycleValidationType,
      boolean warnIfInjectionFactoryNotGeneratedUpstream) {
    this.usesProducers = usesProducers;
    this.experimentalAndroidMode = experimentalAndroidMode;
    this.writeProducerNameInToken = writeProducerNameInToken;
    this.nullableValidationKind = nullableValidationKind;
    this.privateMemberValidationKind = privateMemberValidationKind;
    this.staticMemberValidationKind = staticMemberValidationKind;
    this.ignorePrivateAndStaticInjectionForComponent = ignorePrivateAndStaticInjectionForComponent;
    this.scopeCycleValidationType = scopeCycleValidationType;
    this.warnIfInjectionFactoryNotGeneratedUpstream = warnIfInjectionFactoryNotGeneratedUpstream;
  }

  @Override
  boolean usesProducers() {
    return usesProducers;
  }

  @Override
  boolean experimentalAndroidMode() {
    return experimentalAndroidMode;
  }

  @Override
  boolean writeProducerNameInToken() {
    return writeProducerNameInToken;
  }

  @Override
  Diagnostic.Kind nullableValidationKind() {
    return nullableValidationKind;
  }

  @Override
  Diagnostic.Kind privateMemberValidationKind() {
    return privateMemberValidationKind;
  }

  @Override
  Diagnostic.Kind staticMemberValidationKind() {
    return staticMemberValidationKind;
  }

  @Override
  boolean ignorePrivateAndStaticInjectionForComponent() {
    return ignorePrivateAndStaticInjectionForComponent;
  }

  @Override
  ValidationType scopeCycleValidationType() {
    return scopeCycleValidationType;
  }

  @Override
  boolean warnIfInjectionFactoryNotGeneratedUpstream() {
    return warnIfInjectionFactoryNotGeneratedUpstream;
  }

  @Override
  public String toString() {
    // Lists all nine fields in declaration order inside braces, for example
    // "CompilerOptions{usesProducers=true, ...}", with the Kind and ValidationType values shown
    // through their own toString.
    return "CompilerOptions{"
        + "usesProducers=" + usesProducers + ", "
        + "experimentalAndroidMode=" + experimentalAndroidMode + ", "
        + "writeProducerNameInToken=" + writeProducerNameInToken + ", "
        + "nullableValidationKind=" + nullableValidationKind + ", "
        + "privateMemberValidationKind=" + privateMemberValidationKind + ", "
        + "staticMemberValidationKind=" + staticMemberValidationKind + ", "
        + "ignorePrivateAndStaticInjectionForComponent=" + ignorePrivateAndStaticInjectionForComponent + ", "
        + "scopeCycleValidationType=" + scopeCycleValidationType + ", "
        + "warnIfInjectionFactoryNotGeneratedUpstream=" + warnIfInjectionFactoryNotGeneratedUpstream
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CompilerOptions, not just this class, and reads the other side through its
    // accessors. So an instance can compare equal to a different implementation that reports the
    // same nine values.
    if (o instanceof CompilerOptions) {
      CompilerOptions that = (CompilerOptions) o;
      // Booleans are compared with == and the reference values with equals(); the calls on this
      // object's fields cannot throw because those fields are never null.
      return (this.usesProducers == that.usesProducers())
           && (this.experimentalAndroidMode == that.experimentalAndroidMode())
           && (this.writeProducerNameInToken == that.writeProducerNameInToken())
           && (this.nullableValidationKind.equals(that.nullableValidationKind()))
           && (this.privateMemberValidationKind.equals(that.privateMemberValidationKind()))
           && (this.staticMemberValidationKind.equals(that.staticMemberValidationKind()))
           && (this.ignorePrivateAndStaticInjectionForComponent == that.ignorePrivateAndStaticInjectionForComponent())
           && (this.scopeCycleValidationType.equals(that.scopeCycleValidationType()))
           && (this.warnIfInjectionFactoryNotGeneratedUpstream == that.warnIfInjectionFactoryNotGeneratedUpstream());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash. After the first field, h$ is 1000003 XOR 1231 if usesProducers is true,
    // or 1000003 XOR 1237 if it is false.
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each switch
    // hashes like its boxed form.
    h$ ^= usesProducers ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= experimentalAndroidMode ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= writeProducerNameInToken ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= nullableValidationKind.hashCode();
    h$ *= 1000003;
    h$ ^= privateMemberValidationKind.hashCode();
    h$ *= 1000003;
    h$ ^= staticMemberValidationKind.hashCode();
    h$ *= 1000003;
    h$ ^= ignorePrivateAndStaticInjectionForComponent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= scopeCycleValidationType.hashCode();
    h$ *= 1000003;
    h$ ^= warnIfInjectionFactoryNotGeneratedUpstream ? 1231 : 1237;
    return h$;
  }

  /**
   * Collects values in any order and checks them only in build(); a setter called twice simply
   * keeps the last value.
   */
  static final class Builder implements CompilerOptions.Builder {
    /**
     * Boxed rather than primitive so that null can mean "not yet set", which build() reports as
     * missing.
     */
    private Boolean usesProducers;
    private Boolean experimentalAndroidMode;
    private Boolean writeProducerNameInToken;
    private Diagnostic.Kind nullableValidationKind;
    private Diagnostic.Kind privateMemberValidationKind;
    private Diagnostic.Kind staticMemberValidationKind;
    private Boolean ignorePrivateAndStaticInjectionForComponent;
    private ValidationType scopeCycleValidationType;
    private Boolean warnIfInjectionFactoryNotGeneratedUpstream;
    /**
     * Starts with every property unset, so build() fails unless all nine setters have been called.
     */
    Builder() {
    }
    /**
     * Copies every value from an existing instance, so build() succeeds at once; callers can
     * override a few settings and build a changed copy.
     */
    Builder(CompilerOptions source) {
      this.usesProducers = source.usesProducers();
      this.experimentalAndroidMode = source.experimentalAndroidMode();
      this.writeProducerNameInToken = source.writeProducerNameInToken();
      this.nullableValidationKind = source.nullableValidationKind();
      this.privateMemberValidationKind = source.privateMemberValidationKind();
      this.staticMemberValidationKind = source.staticMemberValidationKind();
      this.ignorePrivateAndStaticInjectionForComponent = source.ignorePrivateAndStaticInjectionForComponent();
      this.scopeCycleValidationType = source.scopeCycleValidationType();
      this.warnIfInjectionFactoryNotGeneratedUpstream = source.warnIfInjectionFactoryNotGeneratedUpstream();
    }
    /**
     * Each setter stores its value and returns this same builder so calls can be chained.
     */
    @Override
    public CompilerOptions.Builder usesProducers(boolean usesProducers) {
      this.usesProducers = usesProducers;
      return this;
    }
    @Override
    public CompilerOptions.Builder experimentalAndroidMode(boolean experimentalAndroidMode) {
      this.experimentalAndroidMode = experimentalAndroidMode;
      return this;
    }
    @Override
    public CompilerOptions.Builder writeProducerNameInToken(boolean writeProducerNameInToken) {
      this.writeProducerNameInToken = writeProducerNameInToken;
      return this;
    }
    @Override
    public CompilerOptions.Builder nullableValidationKind(Diagnostic.Kind nullableValidationKind) {
      this.nullableValidationKind = nullableValidationKind;
      return this;
    }
    @Override
    public CompilerOptions.Builder privateMemberValidationKind(Diagnostic.Kind privateMemberValidationKind) {
      this.privateMemberValidationKind = privateMemberValidationKind;
      return this;
    }
    @Override
    public CompilerOptions.Builder staticMemberValidationKind(Diagnostic.Kind staticMemberValidationKind) {
      this.staticMemberValidationKind = staticMemberValidationKind;
      return this;
    }
    @Override
    public CompilerOptions.Builder ignorePrivateAndStaticInjectionForComponent(boolean ignorePrivateAndStaticInjectionForComponent) {
      this.ignorePrivateAndStaticInjectionForComponent = ignorePrivateAndStaticInjectionForComponent;
      return this;
    }
    @Override
    public CompilerOptions.Builder scopeCycleValidationType(ValidationType scopeCycleValidationType) {
      this.scopeCycleValidationType = scopeCycleValidationType;
      return this;
    }
    @Override
    public CompilerOptions.Builder warnIfInjectionFactoryNotGeneratedUpstream(boolean warnIfInjectionFactoryNotGeneratedUpstream) {
      this.warnIfInjectionFactoryNotGeneratedUpstream = warnIfInjectionFactoryNotGeneratedUpstream;
      return this;
    }
    @Override
    public CompilerOptions build() {
      // Appends the name of each unset property, each with a leading space. For example, if only
      // usesProducers and scopeCycleValidationType are unset, the message is "Missing required
      // properties: usesProducers scopeCycleValidationType".
      String missing = "";
      if (this.usesProducers == null) {
        missing += " usesProducers";
      }
      if (this.experimentalAndroidMode == null) {
        missing += " experimentalAndroidMode";
      }
      if (this.writeProducerNameInToken == null) {
        missing += " writeProducerNameInToken";
      }
      if (this.nullableValidationKind == null) {
        missing += " nullableValidationKind";
      }
      if (this.privateMemberValidationKind == null) {
        missing += " privateMemberValidationKind";
      }
      if (this.staticMemberValidationKind == null) {
        missing += " staticMemberValidationKind";
      }
      if (this.ignorePrivateAndStaticInjectionForComponent == null) {
        missing += " ignorePrivateAndStaticInjectionForComponent";
      }
      if (this.scopeCycleValidationType == null) {
        missing += " scopeCycleValidationType";
      }
      if (this.warnIfInjectionFactoryNotGeneratedUpstream == null) {
        missing += " warnIfInjectionFactoryNotGeneratedUpstream";
      }
      // Reports every missing property in one exception instead of stopping at the first, and no
      // instance is created while any of them is missing.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean values are unboxed here; the null checks above make that safe.
      return new AutoValue_CompilerOptions(
          this.usesProducers,
          this.experimentalAndroidMode,
          this.writeProducerNameInToken,
          this.nullableValidationKind,
          this.privateMemberValidationKind,
          this.staticMemberValidationKind,
          this.ignorePrivateAndStaticInjectionForComponent,
          this.scopeCycleValidationType,
          this.warnIfInjectionFactoryNotGeneratedUpstream);
    }
  }

}
