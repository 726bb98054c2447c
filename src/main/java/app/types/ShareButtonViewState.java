/*
 * Type-system query contract over this package's opaque markers. It classifies types (nullable,
 * flexible, error, stub, intersection), converts between marker views, walks constructors,
 * parameters, arguments and supertypes, and builds new types by changing nullability, capturing or
 * intersecting. BalanceHeaderType supplies type equality. Several names are overloaded by
 * parameter type, such as getTypeConstructor, isClassType and withNullability, so the static type
 * of the marker picks the method.
 */
package app.types;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

public interface ShareButtonViewState extends BalanceHeaderType {
    KotlinTypeMarker lowerType(ClassifierType type);

    boolean isPrimitiveType(SimpleTypeMarker type);

    /**
     * Returns the TypeCheckingMode a classifier type was captured with; captureFromArguments takes
     * a value of the same enum, so the two can be paired.
     */
    TypeCheckingMode captureStatus(ClassifierType type);

    /**
     * Overloaded with the BetsSettingsManager form further down: this one reads a type parameter's
     * variance and that one an argument's, both as BackgroundType.
     */
    BackgroundType getVariance(PromoCodeStateConverter parameter);

    boolean isNullableType(KotlinTypeMarker type);

    boolean isSingleClassifierType(SimpleTypeMarker type);

    PromoCodeState getTypeConstructor(KotlinTypeMarker type);

    boolean isClassType(PromoCodeState constructor);

    boolean isFlexible(KotlinTypeMarker type);

    BetsSettingsManager asArgument(KotlinTypeMarker type);

    SimpleTypeMarker asSimpleType(KotlinTypeMarker type);

    SimpleTypeMarker captureFromArguments(SimpleTypeMarker type, TypeCheckingMode status);

    BackgroundType getVariance(BetsSettingsManager argument);

    CapturedType asCapturedType(TypeProjection type);

    boolean isStubType(KotlinTypeMarker type);

    KotlinTypeMarker makeNullable(KotlinTypeMarker type);

    FlexibleType asFlexibleType(SimpleTypeMarker type);

    boolean isFunctionTypeOrSubtype(PromoCodeState constructor);

    boolean isIntersection(PromoCodeState constructor);

    boolean isProjectionNotNull(ClassifierType type);

    boolean identicalArguments(PromoCodeState first, PromoCodeState second);

    List getUpperBounds(PromoCodeStateConverter parameter);

    /**
     * Pairs with getParameter, which takes a constructor and an index, so callers can walk a
     * constructor's parameters by count.
     */
    int getTypeParametersCount(PromoCodeState constructor);

    boolean isDenotable(PromoCodeState constructor);

    /**
     * get and size read a BetBuilderDataSource argument list, the type that asArgumentList returns
     * and TypeArgumentList implements.
     */
    BetsSettingsManager get(BetBuilderDataSource arguments, int index);

    PromoCodeStateConverter getParameter(PromoCodeState constructor, int index);

    /**
     * argumentsCount and getArgument give index-based access on a KotlinTypeMarker directly, and
     * getArguments gives the list form.
     */
    int argumentsCount(KotlinTypeMarker type);

    PromoCodeState getTypeConstructor(SimpleTypeMarker type);

    boolean isTypeVariable(KotlinTypeMarker type);

    /**
     * getLowerBoundIfFlexible and getUpperBoundIfFlexible accept any type, while getLowerBound and
     * getUpperBound accept only a TypeProjection.
     */
    SimpleTypeMarker getLowerBoundIfFlexible(KotlinTypeMarker type);

    BetBuilderDataSource asArgumentList(SimpleTypeMarker type);

    SimpleTypeMarker withNullability(SimpleTypeMarker type, boolean nullable);

    /**
     * This overload narrows the result to AddressFieldState, which is the type getProjection
     * accepts.
     */
    AddressFieldState getTypeConstructor(ClassifierType type);

    ClassifierType asClassifierType(SimpleTypeMarker type);

    KotlinTypeMarker intersectTypes(List types);

    boolean isMarkedNullable(SimpleTypeMarker type);

    SimpleTypeMarker getLowerBound(TypeProjection type);

    Collection getSupertypes(PromoCodeState constructor);

    SimpleTypeMarker getUpperBound(TypeProjection type);

    boolean isStarProjection(BetsSettingsManager argument);

    boolean isUninferredParameter(KotlinTypeMarker type);

    boolean isAnyConstructor(PromoCodeState constructor);

    boolean isSingleIntegerValueType(KotlinTypeMarker type);

    Collection possibleIntegerTypes(SimpleTypeMarker type);

    boolean isClassType(SimpleTypeMarker type);

    boolean isNothingConstructor(PromoCodeState constructor);

    /**
     * Returns the SupertypesPolicy type defined by the Kotlin reflection library's
     * TypeCheckerState.
     */
    TypeCheckerState.SupertypesPolicy substitutionSupertypePolicy(SimpleTypeMarker type);

    boolean isIntegerLiteralType(SimpleTypeMarker type);

    BetsSettingsManager getArgument(KotlinTypeMarker type, int index);

    KotlinTypeMarker withNullability(KotlinTypeMarker type, boolean nullable);

    BetsSettingsManager findArgument(SimpleTypeMarker type, int index);

    SimpleTypeMarker withoutAnnotations(SimpleTypeMarker type);

    boolean isError(KotlinTypeMarker type);

    KotlinTypeMarker getType(BetsSettingsManager argument);

    boolean isDynamic(KotlinTypeMarker type);

    BetsSettingsManager getProjection(AddressFieldState constructor);

    boolean isIntegerLiteralTypeConstructor(PromoCodeState constructor);

    boolean hasRecursiveBounds(PromoCodeStateConverter parameter, PromoCodeState selfConstructor);

    boolean isNothing(KotlinTypeMarker type);

    PromoCodeStateConverter getTypeParameterClassifier(PromoCodeState constructor);

    List getArguments(KotlinTypeMarker type);

    int size(BetBuilderDataSource arguments);

    boolean hasFlexibleNullability(KotlinTypeMarker type);

    List fastCorrespondingSupertypes(SimpleTypeMarker type, PromoCodeState constructor);

    boolean isOldCapturedType(ClassifierType type);

    boolean isCapturedDynamic(KotlinTypeMarker type);

    SimpleTypeMarker getUpperBoundIfFlexible(KotlinTypeMarker type);

    boolean isDefinitelyNotNullType(SimpleTypeMarker type);

    /**
     * Takes a FlexibleType, such as one produced by asFlexibleType, and yields a SimpleTypeMarker
     * again.
     */
    SimpleTypeMarker getOriginal(FlexibleType type);

    TypeProjection asTypeProjection(KotlinTypeMarker type);

    List getParameters(PromoCodeState constructor);

    boolean isStubTypeForBuilderInference(SimpleTypeMarker type);
}
