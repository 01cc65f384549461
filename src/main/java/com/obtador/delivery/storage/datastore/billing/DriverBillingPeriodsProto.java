package com.obtador.delivery.storage.datastore.billing;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public  final class DriverBillingPeriodsProto extends
        GeneratedMessageLite<
                DriverBillingPeriodsProto, DriverBillingPeriodsProto.Builder> implements
        DriverBillingPeriodsProtoOrBuilder {
    private DriverBillingPeriodsProto() {
        periods_ = emptyProtobufList();
    }

    public static final int PERIODS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<DriverBillingPeriodProto> periods_;

    @Override
    public List<DriverBillingPeriodProto> getPeriodsList() {
        return periods_;
    }

    public List<? extends DriverBillingPeriodProtoOrBuilder>
    getPeriodsOrBuilderList() {
        return periods_;
    }

    @Override
    public int getPeriodsCount() {
        return periods_.size();
    }

    @Override
    public DriverBillingPeriodProto getPeriods(int index) {
        return periods_.get(index);
    }

    public DriverBillingPeriodProtoOrBuilder getPeriodsOrBuilder(
            int index) {
        return periods_.get(index);
    }

    private void ensurePeriodsIsMutable() {
        Internal.ProtobufList<DriverBillingPeriodProto> tmp = periods_;
        if (!tmp.isModifiable()) {
            periods_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPeriods(
            int index, DriverBillingPeriodProto value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePeriodsIsMutable();
        periods_.set(index, value);

    }

    private void addPeriods(DriverBillingPeriodProto value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePeriodsIsMutable();
        periods_.add(value);

    }

    private void addPeriods(
            int index, DriverBillingPeriodProto value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePeriodsIsMutable();
        periods_.add(index, value);

    }

    private void addAllPeriods(
            Iterable<? extends DriverBillingPeriodProto> values) {
        ensurePeriodsIsMutable();
        AbstractMessageLite.addAll(
                values, periods_);
    }

    private void clearPeriods() {
        periods_ = emptyProtobufList();
    }

    private void removePeriods(int index) {
        ensurePeriodsIsMutable();
        periods_.remove(index);
    }

    public static DriverBillingPeriodsProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DriverBillingPeriodsProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DriverBillingPeriodsProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DriverBillingPeriodsProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DriverBillingPeriodsProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DriverBillingPeriodsProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DriverBillingPeriodsProto parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DriverBillingPeriodsProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DriverBillingPeriodsProto parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DriverBillingPeriodsProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DriverBillingPeriodsProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DriverBillingPeriodsProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DriverBillingPeriodsProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DriverBillingPeriodsProto, Builder> implements
            DriverBillingPeriodsProtoOrBuilder {
        // Construct using com.obtador.delivery.storage.datastore.billing.DriverBillingPeriodsProto.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<DriverBillingPeriodProto> getPeriodsList() {
            return Collections.unmodifiableList(
                    ((DriverBillingPeriodsProto) instance).getPeriodsList());
        }
        @Override
        public int getPeriodsCount() {
            return instance.getPeriodsCount();
        }
        @Override
        public DriverBillingPeriodProto getPeriods(int index) {
            return instance.getPeriods(index);
        }
        public Builder setPeriods(
                int index, DriverBillingPeriodProto value) {
            copyOnWrite();
            instance.setPeriods(index, value);
            return this;
        }
        public Builder setPeriods(
                int index, DriverBillingPeriodProto.Builder builderForValue) {
            copyOnWrite();
            instance.setPeriods(index,
                    builderForValue.build());
            return this;
        }
        public Builder addPeriods(DriverBillingPeriodProto value) {
            copyOnWrite();
            instance.addPeriods(value);
            return this;
        }
        public Builder addPeriods(
                int index, DriverBillingPeriodProto value) {
            copyOnWrite();
            instance.addPeriods(index, value);
            return this;
        }
        public Builder addPeriods(
                DriverBillingPeriodProto.Builder builderForValue) {
            copyOnWrite();
            instance.addPeriods(builderForValue.build());
            return this;
        }
        public Builder addPeriods(
                int index, DriverBillingPeriodProto.Builder builderForValue) {
            copyOnWrite();
            instance.addPeriods(index, builderForValue.build());
            return this;
        }
        public Builder addAllPeriods(
                Iterable<? extends DriverBillingPeriodProto> values) {
            copyOnWrite();
            instance.addAllPeriods(values);
            return this;
        }
        public Builder clearPeriods() {
            copyOnWrite();
            instance.clearPeriods();
            return this;
        }
        public Builder removePeriods(int index) {
            copyOnWrite();
            instance.removePeriods(index);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DriverBillingPeriodsProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "periods_",
                        DriverBillingPeriodProto.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DriverBillingPeriodsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DriverBillingPeriodsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DriverBillingPeriodsProto>(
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


    private static final DriverBillingPeriodsProto DEFAULT_INSTANCE;
    static {
        DriverBillingPeriodsProto defaultInstance = new DriverBillingPeriodsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DriverBillingPeriodsProto.class, defaultInstance);
    }

    public static DriverBillingPeriodsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DriverBillingPeriodsProto> PARSER;

    public static com.google.protobuf.Parser<DriverBillingPeriodsProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
