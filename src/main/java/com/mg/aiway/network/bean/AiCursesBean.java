/*
 * Holds a three-level category tree: a top type with typeId and typeName owns a list of ListDTOX
 * groups, and each group owns a list of ListDTO entries that carry text content. Each ListDTO also
 * stores its own typeId and secondTypeId, so an entry can be traced to its parents without walking
 * the tree. The classes only store and return values, and no field is filled or checked here, so
 * every list stays null until it is set.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class AiCursesBean extends TextBean{

    /**
     * Groups under this type, null until setList is called or a mapper fills it, so check before
     * iterating.
     */
    private List<ListDTOX> list;
    private int typeId;
    private String typeName;

    public List<ListDTOX> getList() {
        return list;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setList(List<ListDTOX> list) {
        this.list = list;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public static class ListDTOX extends TextBean{

        /**
         * Entries of this group; may be null, so check before iterating.
         */
        private List<ListDTO> list;
        private int sencondId;
        private String sencondName;

        public List<ListDTO> getList() {
            return list;
        }

        public int getSencondId() {
            return sencondId;
        }

        public String getSencondName() {
            return sencondName;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setSencondId(int sencondId) {
            this.sencondId = sencondId;
        }

        public void setSencondName(String sencondName) {
            this.sencondName = sencondName;
        }

        public static class ListDTO {

            private String content;
            private int id;
            /**
             * Parent links are stored per entry, and nothing in these classes keeps them equal to
             * the enclosing group's sencondId or the top-level typeId.
             */
            private int secondTypeId;
            private int typeId;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public int getSecondTypeId() {
                return secondTypeId;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSecondTypeId(int secondTypeId) {
                this.secondTypeId = secondTypeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}
