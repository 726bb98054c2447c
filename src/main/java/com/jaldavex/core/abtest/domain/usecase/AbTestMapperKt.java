/*
 * Maps an Experiment to an AbTest built from the experiment's name and its variant's name.
 */
package com.jaldavex.core.abtest.domain.usecase;

import abtesting.AbTest;

import app.experiments.Experiment;

public abstract class AbTestMapperKt {

    public static final AbTest toDomain(Experiment experiment) {
        return mapToDomain(experiment);
    }

    private static final AbTest mapToDomain(Experiment experiment) {
        // getVariant() must return non-null here, or this line throws a NullPointerException.
        return new AbTest(experiment.getName(), experiment.getVariant().getName());
    }
}
