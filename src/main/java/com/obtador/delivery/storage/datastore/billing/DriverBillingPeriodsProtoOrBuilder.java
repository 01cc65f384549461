/*
 * Read-only access to an ordered list of billing periods, implemented by both
 * DriverBillingPeriodsProto and its Builder.
 */
package com.obtador.delivery.storage.datastore.billing;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DriverBillingPeriodsProtoOrBuilder extends
        MessageLiteOrBuilder {

    List<DriverBillingPeriodProto>
    getPeriodsList();
    /**
     * Valid indexes run from 0 to getPeriodsCount() minus one.
     */
    DriverBillingPeriodProto getPeriods(int index);
    int getPeriodsCount();
}
