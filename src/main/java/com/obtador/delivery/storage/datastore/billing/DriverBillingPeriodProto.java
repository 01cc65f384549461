package com.obtador.delivery.storage.datastore.billing;

/**
 * <pre>
 * Model for the storage of a driver number of shifts and epayment for a specific period of time
 * </pre>
 *
 * Protobuf type {@code com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto}
 */
public final class DriverBillingPeriodProto extends
        com.google.protobuf.GeneratedMessageLite<
                DriverBillingPeriodProto, DriverBillingPeriodProto.Builder> implements
        // @@protoc_insertion_point(message_implements:com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto)
        DriverBillingPeriodProtoOrBuilder {
    private DriverBillingPeriodProto() {}
    public static final int PERIODPOSITION_FIELD_NUMBER = 1;
    private int periodPosition_;
    /**
     * <pre>
     * each month is a period. For a not yet finished month, the current period position is the same as the current month
     * else it's the position of each month from january(=1) to december(=12)
     * </pre>
     *
     * <code>uint32 periodPosition = 1;</code>
     * @return The periodPosition.
     */
    @Override
    public int getPeriodPosition() {
        return periodPosition_;
    }
    /**
     * <pre>
     * each month is a period. For a not yet finished month, the current period position is the same as the current month
     * else it's the position of each month from january(=1) to december(=12)
     * </pre>
     *
     * <code>uint32 periodPosition = 1;</code>
     * @param value The periodPosition to set.
     */
    private void setPeriodPosition(int value) {

        periodPosition_ = value;
    }
    /**
     * <pre>
     * each month is a period. For a not yet finished month, the current period position is the same as the current month
     * else it's the position of each month from january(=1) to december(=12)
     * </pre>
     *
     * <code>uint32 periodPosition = 1;</code>
     */
    private void clearPeriodPosition() {

        periodPosition_ = 0;
    }

    public static final int YEAR_FIELD_NUMBER = 2;
    private int year_;
    /**
     * <code>uint32 year = 2;</code>
     * @return The year.
     */
    @Override
    public int getYear() {
        return year_;
    }
    /**
     * <code>uint32 year = 2;</code>
     * @param value The year to set.
     */
    private void setYear(int value) {

        year_ = value;
    }
    /**
     * <code>uint32 year = 2;</code>
     */
    private void clearYear() {

        year_ = 0;
    }

    public static final int PERIOD_FIELD_NUMBER = 3;
    private int period_;
    /**
     * <pre>
     * the period number of each year
     * each day is a period. For the current day, the current period position is in relation with the current date
     * else it's the position of each day of year from the first day(=1) of the year to the last day (365 or 366) of the year
     * </pre>
     *
     * <code>uint32 period = 3;</code>
     * @return The period.
     */
    @Override
    public int getPeriod() {
        return period_;
    }
    /**
     * <pre>
     * the period number of each year
     * each day is a period. For the current day, the current period position is in relation with the current date
     * else it's the position of each day of year from the first day(=1) of the year to the last day (365 or 366) of the year
     * </pre>
     *
     * <code>uint32 period = 3;</code>
     * @param value The period to set.
     */
    private void setPeriod(int value) {

        period_ = value;
    }
    /**
     * <pre>
     * the period number of each year
     * each day is a period. For the current day, the current period position is in relation with the current date
     * else it's the position of each day of year from the first day(=1) of the year to the last day (365 or 366) of the year
     * </pre>
     *
     * <code>uint32 period = 3;</code>
     */
    private void clearPeriod() {

        period_ = 0;
    }

    public static final int SHIFTSCOUNT_FIELD_NUMBER = 4;
    private com.google.protobuf.Int32Value shiftsCount_;
    /**
     * <pre>
     * total shifts number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
     */
    @Override
    public boolean hasShiftsCount() {
        return shiftsCount_ != null;
    }
    /**
     * <pre>
     * total shifts number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
     */
    @Override
    public com.google.protobuf.Int32Value getShiftsCount() {
        return shiftsCount_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : shiftsCount_;
    }
    /**
     * <pre>
     * total shifts number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
     */
    private void setShiftsCount(com.google.protobuf.Int32Value value) {
        value.getClass();
        shiftsCount_ = value;
    }
    /**
     * <pre>
     * total shifts number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
     */
    private void mergeShiftsCount(com.google.protobuf.Int32Value value) {
        value.getClass();
        if (shiftsCount_ != null &&
                shiftsCount_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
            shiftsCount_ =
                    com.google.protobuf.Int32Value.newBuilder(shiftsCount_).mergeFrom(value).buildPartial();
        } else {
            shiftsCount_ = value;
        }
    }
    /**
     * <pre>
     * total shifts number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
     */
    private void clearShiftsCount() {  shiftsCount_ = null;
    }

    public static final int WORKEDHOURS_FIELD_NUMBER = 5;
    private com.google.protobuf.Int32Value workedHours_;
    /**
     * <pre>
     * total of hours worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedHours = 5;</code>
     */
    @Override
    public boolean hasWorkedHours() {
        return workedHours_ != null;
    }
    /**
     * <pre>
     * total of hours worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedHours = 5;</code>
     */
    @Override
    public com.google.protobuf.Int32Value getWorkedHours() {
        return workedHours_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : workedHours_;
    }
    /**
     * <pre>
     * total of hours worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedHours = 5;</code>
     */
    private void setWorkedHours(com.google.protobuf.Int32Value value) {
        value.getClass();
        workedHours_ = value;
    }
    /**
     * <pre>
     * total of hours worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedHours = 5;</code>
     */
    private void mergeWorkedHours(com.google.protobuf.Int32Value value) {
        value.getClass();
        if (workedHours_ != null &&
                workedHours_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
            workedHours_ =
                    com.google.protobuf.Int32Value.newBuilder(workedHours_).mergeFrom(value).buildPartial();
        } else {
            workedHours_ = value;
        }
    }
    /**
     * <pre>
     * total of hours worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedHours = 5;</code>
     */
    private void clearWorkedHours() {  workedHours_ = null;
    }

    public static final int WORKEDMINUTES_FIELD_NUMBER = 6;
    private com.google.protobuf.Int32Value workedMinutes_;
    /**
     * <pre>
     * total of minutes worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
     */
    @Override
    public boolean hasWorkedMinutes() {
        return workedMinutes_ != null;
    }
    /**
     * <pre>
     * total of minutes worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
     */
    @Override
    public com.google.protobuf.Int32Value getWorkedMinutes() {
        return workedMinutes_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : workedMinutes_;
    }
    /**
     * <pre>
     * total of minutes worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
     */
    private void setWorkedMinutes(com.google.protobuf.Int32Value value) {
        value.getClass();
        workedMinutes_ = value;
    }
    /**
     * <pre>
     * total of minutes worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
     */
    private void mergeWorkedMinutes(com.google.protobuf.Int32Value value) {
        value.getClass();
        if (workedMinutes_ != null &&
                workedMinutes_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
            workedMinutes_ =
                    com.google.protobuf.Int32Value.newBuilder(workedMinutes_).mergeFrom(value).buildPartial();
        } else {
            workedMinutes_ = value;
        }
    }
    /**
     * <pre>
     * total of minutes worked on the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
     */
    private void clearWorkedMinutes() {  workedMinutes_ = null;
    }

    public static final int ORDERSCOUNT_FIELD_NUMBER = 7;
    private com.google.protobuf.Int32Value ordersCount_;
    /**
     * <pre>
     * total orders number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
     */
    @Override
    public boolean hasOrdersCount() {
        return ordersCount_ != null;
    }
    /**
     * <pre>
     * total orders number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
     */
    @Override
    public com.google.protobuf.Int32Value getOrdersCount() {
        return ordersCount_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : ordersCount_;
    }
    /**
     * <pre>
     * total orders number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
     */
    private void setOrdersCount(com.google.protobuf.Int32Value value) {
        value.getClass();
        ordersCount_ = value;
    }
    /**
     * <pre>
     * total orders number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
     */
    private void mergeOrdersCount(com.google.protobuf.Int32Value value) {
        value.getClass();
        if (ordersCount_ != null &&
                ordersCount_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
            ordersCount_ =
                    com.google.protobuf.Int32Value.newBuilder(ordersCount_).mergeFrom(value).buildPartial();
        } else {
            ordersCount_ = value;
        }
    }
    /**
     * <pre>
     * total orders number for the period
     * </pre>
     *
     * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
     */
    private void clearOrdersCount() {  ordersCount_ = null;
    }

    public static final int TOTALDISTANCE_FIELD_NUMBER = 8;
    private com.google.protobuf.FloatValue totalDistance_;
    /**
     * <pre>
     * total distance done for the period
     * </pre>
     *
     * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
     */
    @Override
    public boolean hasTotalDistance() {
        return totalDistance_ != null;
    }
    /**
     * <pre>
     * total distance done for the period
     * </pre>
     *
     * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
     */
    @Override
    public com.google.protobuf.FloatValue getTotalDistance() {
        return totalDistance_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : totalDistance_;
    }
    /**
     * <pre>
     * total distance done for the period
     * </pre>
     *
     * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
     */
    private void setTotalDistance(com.google.protobuf.FloatValue value) {
        value.getClass();
        totalDistance_ = value;
    }
    /**
     * <pre>
     * total distance done for the period
     * </pre>
     *
     * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
     */
    private void mergeTotalDistance(com.google.protobuf.FloatValue value) {
        value.getClass();
        if (totalDistance_ != null &&
                totalDistance_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
            totalDistance_ =
                    com.google.protobuf.FloatValue.newBuilder(totalDistance_).mergeFrom(value).buildPartial();
        } else {
            totalDistance_ = value;
        }
    }
    /**
     * <pre>
     * total distance done for the period
     * </pre>
     *
     * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
     */
    private void clearTotalDistance() {  totalDistance_ = null;
    }

    public static final int GLOBALREMUNERATION_FIELD_NUMBER = 9;
    private com.google.protobuf.FloatValue globalRemuneration_;
    /**
     * <pre>
     * global remuneration for this period including santé tips, tips, hourly rate
     * </pre>
     *
     * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
     */
    @Override
    public boolean hasGlobalRemuneration() {
        return globalRemuneration_ != null;
    }
    /**
     * <pre>
     * global remuneration for this period including santé tips, tips, hourly rate
     * </pre>
     *
     * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
     */
    @Override
    public com.google.protobuf.FloatValue getGlobalRemuneration() {
        return globalRemuneration_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : globalRemuneration_;
    }
    /**
     * <pre>
     * global remuneration for this period including santé tips, tips, hourly rate
     * </pre>
     *
     * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
     */
    private void setGlobalRemuneration(com.google.protobuf.FloatValue value) {
        value.getClass();
        globalRemuneration_ = value;
    }
    /**
     * <pre>
     * global remuneration for this period including santé tips, tips, hourly rate
     * </pre>
     *
     * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
     */
    private void mergeGlobalRemuneration(com.google.protobuf.FloatValue value) {
        value.getClass();
        if (globalRemuneration_ != null &&
                globalRemuneration_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
            globalRemuneration_ =
                    com.google.protobuf.FloatValue.newBuilder(globalRemuneration_).mergeFrom(value).buildPartial();
        } else {
            globalRemuneration_ = value;
        }
    }
    /**
     * <pre>
     * global remuneration for this period including santé tips, tips, hourly rate
     * </pre>
     *
     * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
     */
    private void clearGlobalRemuneration() {  globalRemuneration_ = null;
    }

    public static final int FROM_FIELD_NUMBER = 10;
    private java.lang.String from_ = "";
    /**
     * <pre>
     * ISO 8601 first day date for the period
     * </pre>
     *
     * <code>string from = 10;</code>
     * @return The from.
     */
    @Override
    public java.lang.String getFrom() {
        return from_;
    }
    /**
     * <pre>
     * ISO 8601 first day date for the period
     * </pre>
     *
     * <code>string from = 10;</code>
     * @return The bytes for from.
     */
    @Override
    public com.google.protobuf.ByteString
    getFromBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(from_);
    }
    /**
     * <pre>
     * ISO 8601 first day date for the period
     * </pre>
     *
     * <code>string from = 10;</code>
     * @param value The from to set.
     */
    private void setFrom(
            java.lang.String value) {
        value.getClass();

        from_ = value;
    }
    /**
     * <pre>
     * ISO 8601 first day date for the period
     * </pre>
     *
     * <code>string from = 10;</code>
     */
    private void clearFrom() {

        from_ = getDefaultInstance().getFrom();
    }
    /**
     * <pre>
     * ISO 8601 first day date for the period
     * </pre>
     *
     * <code>string from = 10;</code>
     * @param value The bytes for from to set.
     */
    private void setFromBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        from_ = value.toStringUtf8();

    }

    public static final int TO_FIELD_NUMBER = 11;
    private java.lang.String to_ = "";
    /**
     * <pre>
     * ISO 8601 last day date for the period
     * </pre>
     *
     * <code>string to = 11;</code>
     * @return The to.
     */
    @Override
    public java.lang.String getTo() {
        return to_;
    }
    /**
     * <pre>
     * ISO 8601 last day date for the period
     * </pre>
     *
     * <code>string to = 11;</code>
     * @return The bytes for to.
     */
    @Override
    public com.google.protobuf.ByteString
    getToBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(to_);
    }
    /**
     * <pre>
     * ISO 8601 last day date for the period
     * </pre>
     *
     * <code>string to = 11;</code>
     * @param value The to to set.
     */
    private void setTo(
            java.lang.String value) {
        value.getClass();

        to_ = value;
    }
    /**
     * <pre>
     * ISO 8601 last day date for the period
     * </pre>
     *
     * <code>string to = 11;</code>
     */
    private void clearTo() {

        to_ = getDefaultInstance().getTo();
    }
    /**
     * <pre>
     * ISO 8601 last day date for the period
     * </pre>
     *
     * <code>string to = 11;</code>
     * @param value The bytes for to to set.
     */
    private void setToBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        to_ = value.toStringUtf8();

    }

    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Model for the storage of a driver number of shifts and epayment for a specific period of time
     * </pre>
     *
     * Protobuf type {@code com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto)
            com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProtoOrBuilder {
        // Construct using com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * each month is a period. For a not yet finished month, the current period position is the same as the current month
         * else it's the position of each month from january(=1) to december(=12)
         * </pre>
         *
         * <code>uint32 periodPosition = 1;</code>
         * @return The periodPosition.
         */
        @Override
        public int getPeriodPosition() {
            return instance.getPeriodPosition();
        }
        /**
         * <pre>
         * each month is a period. For a not yet finished month, the current period position is the same as the current month
         * else it's the position of each month from january(=1) to december(=12)
         * </pre>
         *
         * <code>uint32 periodPosition = 1;</code>
         * @param value The periodPosition to set.
         * @return This builder for chaining.
         */
        public Builder setPeriodPosition(int value) {
            copyOnWrite();
            instance.setPeriodPosition(value);
            return this;
        }
        /**
         * <pre>
         * each month is a period. For a not yet finished month, the current period position is the same as the current month
         * else it's the position of each month from january(=1) to december(=12)
         * </pre>
         *
         * <code>uint32 periodPosition = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearPeriodPosition() {
            copyOnWrite();
            instance.clearPeriodPosition();
            return this;
        }

        /**
         * <code>uint32 year = 2;</code>
         * @return The year.
         */
        @Override
        public int getYear() {
            return instance.getYear();
        }
        /**
         * <code>uint32 year = 2;</code>
         * @param value The year to set.
         * @return This builder for chaining.
         */
        public Builder setYear(int value) {
            copyOnWrite();
            instance.setYear(value);
            return this;
        }
        /**
         * <code>uint32 year = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearYear() {
            copyOnWrite();
            instance.clearYear();
            return this;
        }

        /**
         * <pre>
         * the period number of each year
         * each day is a period. For the current day, the current period position is in relation with the current date
         * else it's the position of each day of year from the first day(=1) of the year to the last day (365 or 366) of the year
         * </pre>
         *
         * <code>uint32 period = 3;</code>
         * @return The period.
         */
        @Override
        public int getPeriod() {
            return instance.getPeriod();
        }
        /**
         * <pre>
         * the period number of each year
         * each day is a period. For the current day, the current period position is in relation with the current date
         * else it's the position of each day of year from the first day(=1) of the year to the last day (365 or 366) of the year
         * </pre>
         *
         * <code>uint32 period = 3;</code>
         * @param value The period to set.
         * @return This builder for chaining.
         */
        public Builder setPeriod(int value) {
            copyOnWrite();
            instance.setPeriod(value);
            return this;
        }
        /**
         * <pre>
         * the period number of each year
         * each day is a period. For the current day, the current period position is in relation with the current date
         * else it's the position of each day of year from the first day(=1) of the year to the last day (365 or 366) of the year
         * </pre>
         *
         * <code>uint32 period = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPeriod() {
            copyOnWrite();
            instance.clearPeriod();
            return this;
        }

        /**
         * <pre>
         * total shifts number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
         */
        @Override
        public boolean hasShiftsCount() {
            return instance.hasShiftsCount();
        }
        /**
         * <pre>
         * total shifts number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
         */
        @Override
        public com.google.protobuf.Int32Value getShiftsCount() {
            return instance.getShiftsCount();
        }
        /**
         * <pre>
         * total shifts number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
         */
        public Builder setShiftsCount(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.setShiftsCount(value);
            return this;
        }
        /**
         * <pre>
         * total shifts number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
         */
        public Builder setShiftsCount(
                com.google.protobuf.Int32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setShiftsCount(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * total shifts number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
         */
        public Builder mergeShiftsCount(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.mergeShiftsCount(value);
            return this;
        }
        /**
         * <pre>
         * total shifts number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value shiftsCount = 4;</code>
         */
        public Builder clearShiftsCount() {  copyOnWrite();
            instance.clearShiftsCount();
            return this;
        }

        /**
         * <pre>
         * total of hours worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedHours = 5;</code>
         */
        @Override
        public boolean hasWorkedHours() {
            return instance.hasWorkedHours();
        }
        /**
         * <pre>
         * total of hours worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedHours = 5;</code>
         */
        @Override
        public com.google.protobuf.Int32Value getWorkedHours() {
            return instance.getWorkedHours();
        }
        /**
         * <pre>
         * total of hours worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedHours = 5;</code>
         */
        public Builder setWorkedHours(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.setWorkedHours(value);
            return this;
        }
        /**
         * <pre>
         * total of hours worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedHours = 5;</code>
         */
        public Builder setWorkedHours(
                com.google.protobuf.Int32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setWorkedHours(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * total of hours worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedHours = 5;</code>
         */
        public Builder mergeWorkedHours(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.mergeWorkedHours(value);
            return this;
        }
        /**
         * <pre>
         * total of hours worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedHours = 5;</code>
         */
        public Builder clearWorkedHours() {  copyOnWrite();
            instance.clearWorkedHours();
            return this;
        }

        /**
         * <pre>
         * total of minutes worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
         */
        @Override
        public boolean hasWorkedMinutes() {
            return instance.hasWorkedMinutes();
        }
        /**
         * <pre>
         * total of minutes worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
         */
        @Override
        public com.google.protobuf.Int32Value getWorkedMinutes() {
            return instance.getWorkedMinutes();
        }
        /**
         * <pre>
         * total of minutes worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
         */
        public Builder setWorkedMinutes(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.setWorkedMinutes(value);
            return this;
        }
        /**
         * <pre>
         * total of minutes worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
         */
        public Builder setWorkedMinutes(
                com.google.protobuf.Int32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setWorkedMinutes(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * total of minutes worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
         */
        public Builder mergeWorkedMinutes(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.mergeWorkedMinutes(value);
            return this;
        }
        /**
         * <pre>
         * total of minutes worked on the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value workedMinutes = 6;</code>
         */
        public Builder clearWorkedMinutes() {  copyOnWrite();
            instance.clearWorkedMinutes();
            return this;
        }

        /**
         * <pre>
         * total orders number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
         */
        @Override
        public boolean hasOrdersCount() {
            return instance.hasOrdersCount();
        }
        /**
         * <pre>
         * total orders number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
         */
        @Override
        public com.google.protobuf.Int32Value getOrdersCount() {
            return instance.getOrdersCount();
        }
        /**
         * <pre>
         * total orders number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
         */
        public Builder setOrdersCount(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.setOrdersCount(value);
            return this;
        }
        /**
         * <pre>
         * total orders number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
         */
        public Builder setOrdersCount(
                com.google.protobuf.Int32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setOrdersCount(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * total orders number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
         */
        public Builder mergeOrdersCount(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.mergeOrdersCount(value);
            return this;
        }
        /**
         * <pre>
         * total orders number for the period
         * </pre>
         *
         * <code>.google.protobuf.Int32Value ordersCount = 7;</code>
         */
        public Builder clearOrdersCount() {  copyOnWrite();
            instance.clearOrdersCount();
            return this;
        }

        /**
         * <pre>
         * total distance done for the period
         * </pre>
         *
         * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
         */
        @Override
        public boolean hasTotalDistance() {
            return instance.hasTotalDistance();
        }
        /**
         * <pre>
         * total distance done for the period
         * </pre>
         *
         * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
         */
        @Override
        public com.google.protobuf.FloatValue getTotalDistance() {
            return instance.getTotalDistance();
        }
        /**
         * <pre>
         * total distance done for the period
         * </pre>
         *
         * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
         */
        public Builder setTotalDistance(com.google.protobuf.FloatValue value) {
            copyOnWrite();
            instance.setTotalDistance(value);
            return this;
        }
        /**
         * <pre>
         * total distance done for the period
         * </pre>
         *
         * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
         */
        public Builder setTotalDistance(
                com.google.protobuf.FloatValue.Builder builderForValue) {
            copyOnWrite();
            instance.setTotalDistance(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * total distance done for the period
         * </pre>
         *
         * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
         */
        public Builder mergeTotalDistance(com.google.protobuf.FloatValue value) {
            copyOnWrite();
            instance.mergeTotalDistance(value);
            return this;
        }
        /**
         * <pre>
         * total distance done for the period
         * </pre>
         *
         * <code>.google.protobuf.FloatValue totalDistance = 8;</code>
         */
        public Builder clearTotalDistance() {  copyOnWrite();
            instance.clearTotalDistance();
            return this;
        }

        /**
         * <pre>
         * global remuneration for this period including santé tips, tips, hourly rate
         * </pre>
         *
         * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
         */
        @Override
        public boolean hasGlobalRemuneration() {
            return instance.hasGlobalRemuneration();
        }
        /**
         * <pre>
         * global remuneration for this period including santé tips, tips, hourly rate
         * </pre>
         *
         * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
         */
        @Override
        public com.google.protobuf.FloatValue getGlobalRemuneration() {
            return instance.getGlobalRemuneration();
        }
        /**
         * <pre>
         * global remuneration for this period including santé tips, tips, hourly rate
         * </pre>
         *
         * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
         */
        public Builder setGlobalRemuneration(com.google.protobuf.FloatValue value) {
            copyOnWrite();
            instance.setGlobalRemuneration(value);
            return this;
        }
        /**
         * <pre>
         * global remuneration for this period including santé tips, tips, hourly rate
         * </pre>
         *
         * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
         */
        public Builder setGlobalRemuneration(
                com.google.protobuf.FloatValue.Builder builderForValue) {
            copyOnWrite();
            instance.setGlobalRemuneration(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * global remuneration for this period including santé tips, tips, hourly rate
         * </pre>
         *
         * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
         */
        public Builder mergeGlobalRemuneration(com.google.protobuf.FloatValue value) {
            copyOnWrite();
            instance.mergeGlobalRemuneration(value);
            return this;
        }
        /**
         * <pre>
         * global remuneration for this period including santé tips, tips, hourly rate
         * </pre>
         *
         * <code>.google.protobuf.FloatValue globalRemuneration = 9;</code>
         */
        public Builder clearGlobalRemuneration() {  copyOnWrite();
            instance.clearGlobalRemuneration();
            return this;
        }

        /**
         * <pre>
         * ISO 8601 first day date for the period
         * </pre>
         *
         * <code>string from = 10;</code>
         * @return The from.
         */
        @Override
        public java.lang.String getFrom() {
            return instance.getFrom();
        }
        /**
         * <pre>
         * ISO 8601 first day date for the period
         * </pre>
         *
         * <code>string from = 10;</code>
         * @return The bytes for from.
         */
        @Override
        public com.google.protobuf.ByteString
        getFromBytes() {
            return instance.getFromBytes();
        }
        /**
         * <pre>
         * ISO 8601 first day date for the period
         * </pre>
         *
         * <code>string from = 10;</code>
         * @param value The from to set.
         * @return This builder for chaining.
         */
        public Builder setFrom(
                java.lang.String value) {
            copyOnWrite();
            instance.setFrom(value);
            return this;
        }
        /**
         * <pre>
         * ISO 8601 first day date for the period
         * </pre>
         *
         * <code>string from = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearFrom() {
            copyOnWrite();
            instance.clearFrom();
            return this;
        }
        /**
         * <pre>
         * ISO 8601 first day date for the period
         * </pre>
         *
         * <code>string from = 10;</code>
         * @param value The bytes for from to set.
         * @return This builder for chaining.
         */
        public Builder setFromBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFromBytes(value);
            return this;
        }

        /**
         * <pre>
         * ISO 8601 last day date for the period
         * </pre>
         *
         * <code>string to = 11;</code>
         * @return The to.
         */
        @Override
        public java.lang.String getTo() {
            return instance.getTo();
        }
        /**
         * <pre>
         * ISO 8601 last day date for the period
         * </pre>
         *
         * <code>string to = 11;</code>
         * @return The bytes for to.
         */
        @Override
        public com.google.protobuf.ByteString
        getToBytes() {
            return instance.getToBytes();
        }
        /**
         * <pre>
         * ISO 8601 last day date for the period
         * </pre>
         *
         * <code>string to = 11;</code>
         * @param value The to to set.
         * @return This builder for chaining.
         */
        public Builder setTo(
                java.lang.String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }
        /**
         * <pre>
         * ISO 8601 last day date for the period
         * </pre>
         *
         * <code>string to = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
            return this;
        }
        /**
         * <pre>
         * ISO 8601 last day date for the period
         * </pre>
         *
         * <code>string to = 11;</code>
         * @param value The bytes for to to set.
         * @return This builder for chaining.
         */
        public Builder setToBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setToBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "periodPosition_",
                        "year_",
                        "period_",
                        "shiftsCount_",
                        "workedHours_",
                        "workedMinutes_",
                        "ordersCount_",
                        "totalDistance_",
                        "globalRemuneration_",
                        "from_",
                        "to_",
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\u0004\u0003\u0004\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\u0208\u000b" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto> parser = PARSER;
                if (parser == null) {
                    synchronized (com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto)
    private static final com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new DriverBillingPeriodProto();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DriverBillingPeriodProto.class, DEFAULT_INSTANCE);
    }
    public static com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DriverBillingPeriodProto> PARSER;

    public static com.google.protobuf.Parser<DriverBillingPeriodProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
