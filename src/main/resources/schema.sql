create table member (
	mem_idx int auto_increment primary key,
	id varchar(50) not null unique,
	pass varchar(50) not null,
	name varchar(50),
	email1 varchar(50),
	email2 varchar(50),
	sent varchar(10),
	ph1 int, ph2 int, ph3 int,
	birth1 int, birth2 int, birth3 int,
	address varchar(200),
	money int default 100000
);

create table movie (
	idx int auto_increment primary key,
	name varchar(100),
	director varchar(100),
	opendate varchar(20),
	content varchar(2000),
	pic_url varchar(200),
	avi_url varchar(500),
	tick int default 0,
	review double default 0
);

create table ticket (
	idx int auto_increment primary key,
	idxmovie int,
	regdate timestamp(0) default current_timestamp,
	mm int,
	dd int,
	idxid int,
	sitno int,
	loca varchar(10)
);

create table reser_board (
	idx int auto_increment primary key,
	id varchar(50),
	name varchar(50),
	subject varchar(200),
	content varchar(4000),
	regdate timestamp(0) default current_timestamp,
	hits int default 0
);

create table reser_commant (
	idx int auto_increment primary key,
	ref int,
	id varchar(50),
	commant varchar(1000),
	regdate timestamp(0) default current_timestamp
);

create sequence seq_restaurant;
create table restaurant (
	idx int primary key,
	name varchar(50),
	subject varchar(200),
	content varchar(4000),
	filename varchar(200),
	pwd varchar(50),
	ip varchar(50),
	regdate timestamp(0) default current_timestamp,
	readhit int default 0,
	ref int,
	step int,
	depth int
);

create sequence seq_community;
create table community (
	cm_idx int primary key,
	cm_name varchar(50),
	cm_subject varchar(200),
	cm_content varchar(4000),
	cm_filename varchar(200),
	cm_pwd varchar(50),
	cm_ip varchar(50),
	cm_regdate timestamp(0) default current_timestamp,
	cm_readhit int default 0,
	cm_ref int,
	cm_step int,
	cm_depth int
);

create table screen_board (
	idx int auto_increment primary key,
	subject varchar(200),
	name varchar(50),
	content varchar(4000),
	regdate timestamp(0) default current_timestamp,
	readhit int default 0
);

create table visitor (
	idx int auto_increment primary key,
	line varchar(200)
);
