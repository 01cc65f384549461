package com.obtador.delivery.storage.datastore.bag;

/**
 * Read-only view shared by BagProto and its Builder. Unset fields read as 0, an empty string and
 * false, so a default value cannot be told apart from one never written.
 */
public interface BagProtoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Bag position of the task
     * </pre>
     *
     * <code>int32 bagPosition = 1;</code>
     *
     * @return The bagPosition.
     */
    int getBagPosition();

    /**
     * <pre>
     * Task name in the bag
     * </pre>
     *
     * <code>string taskName = 2;</code>
     *
     * @return The taskName.
     */
    String getTaskName();
    /**
     * <pre>
     * Task name in the bag
     * </pre>
     *
     * <code>string taskName = 2;</code>
     *
     * @return The bytes for taskName.
     */
    com.google.protobuf.ByteString
    getTaskNameBytes();

    /**
     * <pre>
     * Is collected
     * </pre>
     *
     * <code>bool isCollected = 3;</code>
     *
     * @return The isCollected.
     */
    boolean getIsCollected();

    /**
     * <pre>
     * Is dropped off
     * </pre>
     *
     * <code>bool isDroppedOff = 4;</code>
     *
     * @return The isDroppedOff.
     */
    boolean getIsDroppedOff();
}
