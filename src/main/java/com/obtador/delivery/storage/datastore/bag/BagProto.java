package com.obtador.delivery.storage.datastore.bag;

import com.google.protobuf.GeneratedMessageLite;

/**
 * <pre>
 * DataStore for bags
 * </pre>
 */
public final class BagProto extends
        GeneratedMessageLite<BagProto, BagProto.Builder> implements
        BagProtoOrBuilder {
    private BagProto() {
        taskName_ = "";
    }

    public static final int BAGPOSITION_FIELD_NUMBER = 1;
    private int bagPosition_;

    /**
     * <pre>
     * Bag position of the task
     * </pre>
     *
     * <code>int32 bagPosition = 1;</code>
     *
     * @return The bagPosition.
     */
    @Override
    public int getBagPosition() {
        return bagPosition_;
    }
    /**
     * <pre>
     * Bag position of the task
     * </pre>
     *
     * <code>int32 bagPosition = 1;</code>
     *
     * @param value The bagPosition to set.
     */
    private void setBagPosition(int value) {
        
        bagPosition_ = value;
    }
    /**
     * <pre>
     * Bag position of the task
     * </pre>
     *
     * <code>int32 bagPosition = 1;</code>
     */
    private void clearBagPosition() {

        bagPosition_ = 0;
    }

    public static final int TASKNAME_FIELD_NUMBER = 2;
    private String taskName_;

    /**
     * <pre>
     * Task name in the bag
     * </pre>
     *
     * <code>string taskName = 2;</code>
     *
     * @return The taskName.
     */
    @Override
    public String getTaskName() {
        return taskName_;
    }
    /**
     * <pre>
     * Task name in the bag
     * </pre>
     *
     * <code>string taskName = 2;</code>
     *
     * @return The bytes for taskName.
     */
    @Override
    public com.google.protobuf.ByteString
    getTaskNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(taskName_);
    }
    /**
     * <pre>
     * Task name in the bag
     * </pre>
     *
     * <code>string taskName = 2;</code>
     *
     * @param value The taskName to set.
     */
    private void setTaskName(
            String value) {
        // Throws on null
        value.getClass();
  
        taskName_ = value;
    }
    /**
     * <pre>
     * Task name in the bag
     * </pre>
     *
     * <code>string taskName = 2;</code>
     */
    private void clearTaskName() {
        
        taskName_ = getDefaultInstance().getTaskName();
    }
    /**
     * <pre>
     * Task name in the bag
     * </pre>
     *
     * <code>string taskName = 2;</code>
     *
     * @param value The bytes for taskName to set.
     */
    private void setTaskNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        taskName_ = value.toStringUtf8();
        
    }

    public static final int ISCOLLECTED_FIELD_NUMBER = 3;
    private boolean isCollected_;

    /**
     * <pre>
     * Is collected
     * </pre>
     *
     * <code>bool isCollected = 3;</code>
     *
     * @return The isCollected.
     */
    @Override
    public boolean getIsCollected() {
        return isCollected_;
    }
    /**
     * <pre>
     * Is collected
     * </pre>
     *
     * <code>bool isCollected = 3;</code>
     *
     * @param value The isCollected to set.
     */
    private void setIsCollected(boolean value) {
        
        isCollected_ = value;
    }
    /**
     * <pre>
     * Is collected
     * </pre>
     *
     * <code>bool isCollected = 3;</code>
     */
    private void clearIsCollected() {

        isCollected_ = false;
    }

    public static final int ISDROPPEDOFF_FIELD_NUMBER = 4;
    private boolean isDroppedOff_;

    /**
     * <pre>
     * Is dropped off
     * </pre>
     *
     * <code>bool isDroppedOff = 4;</code>
     *
     * @return The isDroppedOff.
     */
    @Override
    public boolean getIsDroppedOff() {
        return isDroppedOff_;
    }
    /**
     * <pre>
     * Is dropped off
     * </pre>
     *
     * <code>bool isDroppedOff = 4;</code>
     *
     * @param value The isDroppedOff to set.
     */
    private void setIsDroppedOff(boolean value) {
        
        isDroppedOff_ = value;
    }
    /**
     * <pre>
     * Is dropped off
     * </pre>
     *
     * <code>bool isDroppedOff = 4;</code>
     */
    private void clearIsDroppedOff() {

        isDroppedOff_ = false;
    }

    public static BagProto parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BagProto parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BagProto parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BagProto parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BagProto parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BagProto parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BagProto parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BagProto parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BagProto parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BagProto parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BagProto parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BagProto parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BagProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * DataStore for bags
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BagProto, Builder> implements
            BagProtoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Bag position of the task
         * </pre>
         *
         * <code>int32 bagPosition = 1;</code>
         *
         * @return The bagPosition.
         */
        @Override
        public int getBagPosition() {
            return instance.getBagPosition();
        }
        /**
         * <pre>
         * Bag position of the task
         * </pre>
         *
         * <code>int32 bagPosition = 1;</code>
         *
         * @param value The bagPosition to set.
         * @return This builder for chaining.
         */
        public Builder setBagPosition(int value) {
            copyOnWrite();
            instance.setBagPosition(value);
            return this;
        }
        /**
         * <pre>
         * Bag position of the task
         * </pre>
         *
         * <code>int32 bagPosition = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBagPosition() {
            copyOnWrite();
            instance.clearBagPosition();
            return this;
        }

        /**
         * <pre>
         * Task name in the bag
         * </pre>
         *
         * <code>string taskName = 2;</code>
         *
         * @return The taskName.
         */
        @Override
        public String getTaskName() {
            return instance.getTaskName();
        }
        /**
         * <pre>
         * Task name in the bag
         * </pre>
         *
         * <code>string taskName = 2;</code>
         *
         * @return The bytes for taskName.
         */
        @Override
        public com.google.protobuf.ByteString
        getTaskNameBytes() {
            return instance.getTaskNameBytes();
        }
        /**
         * <pre>
         * Task name in the bag
         * </pre>
         *
         * <code>string taskName = 2;</code>
         *
         * @param value The taskName to set.
         * @return This builder for chaining.
         */
        public Builder setTaskName(
                String value) {
            copyOnWrite();
            instance.setTaskName(value);
            return this;
        }
        /**
         * <pre>
         * Task name in the bag
         * </pre>
         *
         * <code>string taskName = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTaskName() {
            copyOnWrite();
            instance.clearTaskName();
            return this;
        }
        /**
         * <pre>
         * Task name in the bag
         * </pre>
         *
         * <code>string taskName = 2;</code>
         *
         * @param value The bytes for taskName to set.
         * @return This builder for chaining.
         */
        public Builder setTaskNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTaskNameBytes(value);
            return this;
        }

        /**
         * <pre>
         * Is collected
         * </pre>
         *
         * <code>bool isCollected = 3;</code>
         *
         * @return The isCollected.
         */
        @Override
        public boolean getIsCollected() {
            return instance.getIsCollected();
        }
        /**
         * <pre>
         * Is collected
         * </pre>
         *
         * <code>bool isCollected = 3;</code>
         *
         * @param value The isCollected to set.
         * @return This builder for chaining.
         */
        public Builder setIsCollected(boolean value) {
            copyOnWrite();
            instance.setIsCollected(value);
            return this;
        }
        /**
         * <pre>
         * Is collected
         * </pre>
         *
         * <code>bool isCollected = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsCollected() {
            copyOnWrite();
            instance.clearIsCollected();
            return this;
        }

        /**
         * <pre>
         * Is dropped off
         * </pre>
         *
         * <code>bool isDroppedOff = 4;</code>
         *
         * @return The isDroppedOff.
         */
        @Override
        public boolean getIsDroppedOff() {
            return instance.getIsDroppedOff();
        }
        /**
         * <pre>
         * Is dropped off
         * </pre>
         *
         * <code>bool isDroppedOff = 4;</code>
         *
         * @param value The isDroppedOff to set.
         * @return This builder for chaining.
         */
        public Builder setIsDroppedOff(boolean value) {
            copyOnWrite();
            instance.setIsDroppedOff(value);
            return this;
        }
        /**
         * <pre>
         * Is dropped off
         * </pre>
         *
         * <code>bool isDroppedOff = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsDroppedOff() {
            copyOnWrite();
            instance.clearIsDroppedOff();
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
                return new BagProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bagPosition_",
                        "taskName_",
                        "isCollected_",
                        "isDroppedOff_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\u0208\u0003\u0007\u0004\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BagProto> parser = PARSER;
                if (parser == null) {
                    synchronized (BagProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BagProto>(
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


    private static final BagProto DEFAULT_INSTANCE;
    static {
        BagProto defaultInstance = new BagProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BagProto.class, defaultInstance);
    }

    public static BagProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BagProto> PARSER;

    public static com.google.protobuf.Parser<BagProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
