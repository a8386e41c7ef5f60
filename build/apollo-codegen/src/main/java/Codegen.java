/*
 * Turns a folder of GraphQL documents and its schema.graphqls into Java classes with Apollo's
 * compiler, and can then sync those classes into a source tree. The first walk collects the
 * documents. The compiler writes into the second folder and reports its messages to standard
 * error. Only after that does a second walk copy the written .java files.
 */
import com.apollographql.apollo.compiler.GraphQLCompiler;
import com.apollographql.apollo.compiler.NullableValueType;
import com.apollographql.apollo.compiler.OperationIdGenerator;
import com.apollographql.apollo.compiler.OperationOutputGenerator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Apollo 2.x codegen for package go.daltador. args: the graphql folder (schema.graphqls + *.graphql), an output
 * folder, and optionally the source folder to copy the classes into. A class whose file is already there without
 * Apollo's header (a first-commit class, tidied by hand) is left as it is.
 */
public class Codegen {
  public static void main(String[] args) throws IOException {
    // Made canonical first, so the walked document paths, the root folder list and the project
    // directory given to the compiler all come from one absolute path.
    File root = new File(args[0]).getCanonicalFile();
    File out = new File(args[1]);
    Set<File> docs;
    try (Stream<Path> s = Files.walk(root.toPath())) {
      // Every file ending in .graphql at any depth is taken. schema.graphqls ends in s, so it is
      // never passed as a document. The TreeSet sorts the files by path, so each run gives the
      // compiler the same order.
      docs = s.filter(p -> p.toString().endsWith(".graphql")).map(Path::toFile).collect(Collectors.toCollection(java.util.TreeSet::new));
    }
    // Custom scalar names mapped to Java classes: DateTime becomes java.lang.Long and all others
    // become java.lang.String.
    Map<String, String> scalars = Map.of("Coin", "java.lang.String", "Color", "java.lang.String",
        "DateTime", "java.lang.Long", "EmailAddress", "java.lang.String", "URL", "java.lang.String");
    // Arguments, in order: rootFolders, graphqlFiles, schemaFile, outputDir, metadata, moduleName, rootProjectDir,
    // metadataOutputFile, generateMetadata, alwaysGenerateTypesMatching, operationOutputFile,
    // operationOutputGenerator (OPERATION_ID = SHA-256 of the document), rootPackageName, generateKotlinModels,
    // customTypeMap, useSemanticNaming, generateAsInternal, warnOnDeprecatedUsages, failOnWarnings, packageName,
    // kotlinMultiPlatformProject, enumAsSealedClassPatternFilters, nullableValueType, generateModelBuilder,
    // useJavaBeansSemanticNaming, suppressRawTypesWarning, generateVisitorForPolymorphicDatatypes.
    new GraphQLCompiler(System.err::println).write(new GraphQLCompiler.Arguments(
        List.of(root), docs, new File(root, "schema.graphqls"), out,
        Collections.emptyList(), "", root, new File(out, "../metadata.json"), false, Collections.emptySet(), null,
        new OperationOutputGenerator.DefaultOperationOuputGenerator(new OperationIdGenerator.Sha256()),
        "", false, scalars, true, false, true, false, "go.daltador", false, Collections.emptySet(),
        NullableValueType.ANNOTATED, false, false, false, false));
    // With only two arguments the run stops after writing into the output folder.
    if (args.length < 3) return;
    Path src = Path.of(args[2]);
    try (Stream<Path> s = Files.walk(out.toPath())) {
      for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".java"))::iterator) {
        // The path relative to the output folder is kept, so out/a/B.java is copied to
        // src/a/B.java.
        Path t = src.resolve(out.toPath().relativize(p));
        if (Files.exists(t) && !Files.readString(t).startsWith("// AUTO-GENERATED")) continue;
        // The parent folders are created first, because the copy fails when the target folder does
        // not exist.
        Files.createDirectories(t.getParent());
        Files.copy(p, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
