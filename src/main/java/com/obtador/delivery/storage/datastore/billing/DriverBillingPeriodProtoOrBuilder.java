/*
 * Read-only view of one driver billing period, shared by the message and its builder, covering
 * worked time, distance, order and shift counts, remuneration, the year and period, and a from and
 * to range.
 */
package com.obtador.delivery.storage.datastore.billing;

import com.google.protobuf.ByteString;
import com.google.protobuf.FloatValue;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DriverBillingPeriodProtoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * Wrapper-typed fields have a has check because an unset field's getter returns the wrapper's
     * default, which looks the same as an explicit zero.
     */
    boolean hasWorkedMinutes();

    Int32Value getWorkedMinutes();

    boolean hasWorkedHours();

    Int32Value getWorkedHours();

    boolean hasTotalDistance();

    FloatValue getTotalDistance();

    boolean hasOrdersCount();

    Int32Value getOrdersCount();

    boolean hasGlobalRemuneration();

    FloatValue getGlobalRemuneration();

    boolean hasShiftsCount();

    Int32Value getShiftsCount();

    /**
     * Plain int fields have no has check and read as 0 when unset.
     */
    int getYear();

    int getPeriod();

    int getPeriodPosition();

    String getFrom();

    ByteString
    getFromBytes();

    String getTo();

    ByteString
    getToBytes();
}
